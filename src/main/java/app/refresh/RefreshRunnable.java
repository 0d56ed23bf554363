/*
 * Wraps a RefreshView so that running this task calls its refresh(); the target is fixed at
 * construction.
 */
package app.refresh;

public class RefreshRunnable implements Runnable {
    public final RefreshView owner;

    public RefreshRunnable(RefreshView refreshView) {
        this.owner = refreshView;
    }

    @Override
    public void run() {
        this.owner.refresh();
    }

}
