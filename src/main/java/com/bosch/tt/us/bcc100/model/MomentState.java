/*
 * Holds one entry's head flag and temperature; a temperature of 255 sets isDisable.
 */
package com.bosch.tt.us.bcc100.model;

public class MomentState {
  public boolean isHead = false;
  public int cir;
  public int temp = 0;
  public boolean isDisable = false;

  public MomentState(boolean isHead, int temp) {
    this.isHead = isHead;
    this.temp = temp;
    this.cir = cir;
    if (temp == 255) {
      isDisable = true;
    }
  }
}
