// Stand-in for the device driver's wrapper: no device is driven. The device's input is a text file
// named by the system property sc.device, one sample a line: "x y z a b c" for motion, "event N"
// for a button event.
package de.spacecontrol.sc.dllwrapper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ScDllWrapper {
  /** Time between two samples of the device, in milliseconds. */
  private static final long SAMPLE_PERIOD = 50;

  private static BufferedReader sInput;

  public static void scConnect2(boolean option, String title) throws ScEx {
    String device = System.getProperty("sc.device", "");
    try {
      sInput = new BufferedReader(new FileReader(device));
    } catch (IOException e) {
      throw new ScEx("no device at '" + device + "'");
    }
  }

  public static void scFetchStdData(int devIdx, ScStdData data) throws ScEx {
    try {
      Thread.sleep(SAMPLE_PERIOD);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    data.mX = data.mY = data.mZ = data.mA = data.mB = data.mC = 0;
    data.mEvent = -1;
    String line;
    try {
      line = sInput == null ? null : sInput.readLine();
    } catch (IOException e) {
      throw new ScEx(e.getMessage());
    }
    if (line == null) {
      throw new ScEx("no data");
    }
    String[] words = line.trim().split("\\s+");
    boolean isEvent = words.length == 2 && words[0].equals("event");
    int[] values = new int[words.length];
    ScEx badSample = new ScEx("bad sample '" + line + "'");
    if (!isEvent && words.length != 6) {
      throw badSample;
    }
    try {
      for (int i = isEvent ? 1 : 0; i < words.length; i++) {
        values[i] = Integer.parseInt(words[i]);
      }
    } catch (NumberFormatException e) {
      throw badSample;
    }
    if (isEvent) {
      data.mEvent = values[1];
    } else {
      data.mX = values[0];
      data.mY = values[1];
      data.mZ = values[2];
      data.mA = values[3];
      data.mB = values[4];
      data.mC = values[5];
    }
  }
}
