/*
 * Abstract Runnable base carrying a public, mutable cancelled flag that starts false.
 */
package app.refresh;

public abstract class DelayedTask implements Runnable {
    public boolean cancelled = false;

}
