// Stand-in for the device driver's wrapper: the driver's failure, thrown by the calls of ScDllWrapper.
package de.spacecontrol.sc.dllwrapper;

public class ScEx extends Exception {
  public ScEx(String message) {
    super(message);
  }
}
