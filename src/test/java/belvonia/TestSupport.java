package belvonia;

import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.media.j3d.Transform3D;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.vecmath.Vector3d;

/** Starts the program as a user does and reads its private state. */
class TestSupport {
  /** Title and message of the dialog that the last start dismissed, or null. */
  static String dialogTitle, dialogMessage;

  /**
   * Runs CubeApp.main, dismisses the "Connection Error" dialog if one shows, and returns the frame
   * once main's first repaint has set the cube on the floor.
   */
  static CubeApp start() throws Exception {
    // main returns before the frame shows, so the loop below polls for it.
    CubeApp.main(new String[0]);
    long end = System.currentTimeMillis() + 60000;
    while (System.currentTimeMillis() < end) {
      for (Window w : Window.getWindows()) {
        // The dialog can still show on the next poll before dispose runs, which sets the same
        // title and message again.
        if (w instanceof JDialog && w.isShowing()) {
          JDialog dialog = (JDialog) w;
          dialogTitle = dialog.getTitle();
          // JOptionPane builds its dialogs with the pane as the content pane's first component.
          JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
          dialogMessage = String.valueOf(pane.getMessage());
          SwingUtilities.invokeLater(dialog::dispose);
        }
      }
      for (Frame f : Frame.getFrames()) {
        // The cube at (0, 0.4, 0) marks main's first repaint as done.
        if (f instanceof CubeApp && f.isShowing()
            && translation((CubeApp) f).epsilonEquals(new Vector3d(0, 0.4, 0), 1e-9)) {
          return (CubeApp) f;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("the frame did not show");
  }

  @SuppressWarnings("unchecked")
  static <T> T field(Object owner, String name) throws Exception {
    Field f = owner.getClass().getDeclaredField(name);
    // The fields read are private.
    f.setAccessible(true);
    return (T) f.get(owner);
  }

  /** A copy of the cube's transform. */
  static Transform3D cubeTf(CubeApp app) {
    try {
      // The copy keeps callers from changing the app's transform and gives a snapshot that later
      // updates leave alone.
      return new Transform3D(TestSupport.<Transform3D>field(app, "mCubeTf"));
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  static Vector3d translation(CubeApp app) {
    Vector3d v = new Vector3d();
    cubeTf(app).get(v);
    return v;
  }

  static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 20000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        // fail throws, which ends the loop.
        fail("timed out waiting for " + what);
      }
      Thread.sleep(20);
    }
  }
}
