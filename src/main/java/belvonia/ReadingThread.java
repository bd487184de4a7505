package belvonia;

import de.spacecontrol.sc.dllwrapper.ScDllWrapper;
import de.spacecontrol.sc.dllwrapper.ScEx;
import de.spacecontrol.sc.dllwrapper.ScStdData;

public class ReadingThread extends Thread {
  private CubeApp mApp;
  private int mDevIdx;
  /**
   * This flag is written from another thread, so it is volatile; it is set at construction, so a
   * stop request made before run() starts is kept.
   */
  private volatile boolean mIsReading = true; // reading thread flag  

  // ----- public methods -----
  
  public void setDevIdx(int idx) {
    mDevIdx = idx;
  }
  
  public void stopReadingThread() {
    mIsReading = false;
  }
  
  public ReadingThread(CubeApp app) {
    mApp = app;
    mDevIdx = app.getDevIdx();
  }

  
  @Override
  public void run() {
    ScStdData res = new ScStdData();
    boolean needRepaint = true;
    int nRetries = 0;

    while (mIsReading) {
      try {
        ScDllWrapper.scFetchStdData(mDevIdx, res);
        // A non-negative mEvent means a device event; otherwise the read counts as motion data.
        if (res.mEvent > -1) {
          mApp.handleEvent(mDevIdx, res.mEvent);
        }
        else mApp.repaintDemo(res);
      }
      catch (ScEx e) {
        // keep repainting for a few failed reads, then stop
        if (needRepaint) {
          mApp.repaintDemo(res);
          // Once five reads have failed, the repaint on failure stops until needRepaint is set
          // again, and nothing here resets it. The loop keeps polling meanwhile.
          if (nRetries++ > 3) {
            nRetries = 0;
            needRepaint = false;
          }
        }
      }
    } // while
      
    System.out.println("*** Reading thread stopped.");
  } // run

  public void stopp() {
    mIsReading = false;
  }
}
