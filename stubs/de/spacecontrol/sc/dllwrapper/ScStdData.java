// Stand-in for the device driver's wrapper: one sample as ScDllWrapper.scFetchStdData fills it in.
package de.spacecontrol.sc.dllwrapper;

public class ScStdData {
  /** Translation along x, y and z. */
  public int mX, mY, mZ;
  /** Rotation about x, y and z. */
  public int mA, mB, mC;
  /** Code of a button event, or negative for a motion sample. */
  public int mEvent;
}
