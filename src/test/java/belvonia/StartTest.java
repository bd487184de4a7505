/*
 * Starts the program with no sc.device set, so connecting fails. It checks the error dialog that
 * TestSupport.start dismissed, the frame title and the cube resting at (0, 0.4, 0). It then drags
 * the mouse across the canvas with a Robot and waits for the view transform to change. The drag
 * moves the real pointer, so it needs a visible screen.
 */
package belvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.j3d.utils.universe.ViewingPlatform;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import javax.media.j3d.Canvas3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JPanel;
import javax.vecmath.Vector3d;

import org.junit.BeforeClass;
import org.junit.Test;

/** Runs without a device: sc.device is not set. */
public class StartTest {
  private static CubeApp app;

  @BeforeClass
  public static void startProgram() throws Exception {
    app = TestSupport.start();
  }

  @Test
  public void startShowsConnectionErrorThenTheScene() throws Exception {
    assertEquals("Connection Error", TestSupport.dialogTitle);
    assertEquals("No connection to SpaceControl driver!\nMove the cube with keys 1-6 and shift.",
        TestSupport.dialogMessage);
    assertEquals("SC Cube Demo", app.getTitle());
    Vector3d onFloor = new Vector3d(0, 0.4, 0);
    assertTrue(TestSupport.translation(app).epsilonEquals(onFloor, 1e-9));
  }

  @Test
  public void mouseDragOrbitsTheView() throws Exception {
    JPanel panel = TestSupport.field(app, "mGraphicPanel");
    Canvas3D canvas = (Canvas3D) panel.getComponent(0);
    ViewingPlatform vp = TestSupport.field(app, "mVp");
    final TransformGroup view = vp.getViewPlatformTransform();
    final Transform3D before = new Transform3D();
    view.getTransform(before);

    Point p = canvas.getLocationOnScreen();
    // Starts at the canvas centre in screen coordinates, as Robot requires.
    int x = p.x + canvas.getWidth() / 2, y = p.y + canvas.getHeight() / 2;
    Robot robot = new Robot();
    robot.setAutoDelay(20);
    robot.mouseMove(x, y);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    // Ten steps of 10 pixels, 100 to the right, with button 1 held.
    for (int i = 1; i <= 10; i++) {
      robot.mouseMove(x + 10 * i, y);
    }
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);

    TestSupport.waitFor("the view to turn", () -> {
      Transform3D now = new Transform3D();
      view.getTransform(now);
      return !now.epsilonEquals(before, 1e-6);
    });
  }
}
