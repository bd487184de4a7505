/*
 * Sends key characters straight to the graphic panel's key listeners on the Swing thread and
 * checks the cube's transform after each one. Digits move or turn the cube, and their shifted
 * characters undo that. Moves stay within the clamp, and the mirror transform is the cube's
 * transform reflected in y.
 */
package belvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.media.j3d.Transform3D;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Vector3d;

import org.junit.Test;

public class KeyboardTest {
  private CubeApp app;

  @Test
  public void digitsMoveAndTurnShiftedKeysMoveBackWithinTheClamp() throws Exception {
    app = TestSupport.start();
    char[] digits = {'1', '2', '3', '4', '5', '6'};
    char[] shifted = {'!', '"', '\u00a7', '$', '%', '&'};
    for (int i = 0; i < 6; i++) {
      double[] unit = new double[3];
      // Uses axis i % 3: digits 1 to 3 move 2 along x, y and z, and 4 to 6 turn 2 rad about them.
      unit[i % 3] = 1;
      press(digits[i]);
      if (i < 3) {
        assertCube(new AxisAngle4d(1, 0, 0, 0), new Vector3d(2 * unit[0], 0.4 + 2 * unit[1], 2 * unit[2]));
      } else {
        assertCube(new AxisAngle4d(unit[0], unit[1], unit[2], 2), new Vector3d(0, 0.4, 0));
      }
      press(shifted[i]);
      assertCube(new AxisAngle4d(1, 0, 0, 0), new Vector3d(0, 0.4, 0));
    }

    // Eight rounds add 16 to x and y and subtract 16 from z, clamped at 7 on each axis.
    for (int i = 0; i < 8; i++) {
      press('1');
      press('2');
      press('\u00a7');
    }
    assertCube(new AxisAngle4d(1, 0, 0, 0), new Vector3d(7, 7, -7));
    // Moving back 16 on x and y from 7 stops at -7 on x and at the floor height 0.4 on y, while z
    // rises from -7 to the clamp at 7.
    for (int i = 0; i < 8; i++) {
      press('!');
      press('"');
      press('3');
    }
    assertCube(new AxisAngle4d(1, 0, 0, 0), new Vector3d(-7, 0.4, 7));

    press('5');
    double[] cube = new double[16], mirror = new double[16];
    TestSupport.cubeTf(app).get(cube);
    TestSupport.<Transform3D>field(app, "mMirrTf").get(mirror);
    double[] flip = {1, -1, 1, 1};
    for (int i = 0; i < 16; i++) {
      // flip[r] * flip[c] negates row 1 and column 1, giving F * cube * F with F = diag(1, -1, 1,
      // 1).
      assertEquals(flip[i / 4] * cube[i] * flip[i % 4], mirror[i], 1e-9);
    }
  }

  private void press(final char c) throws Exception {
    final JPanel panel = TestSupport.field(app, "mGraphicPanel");
    SwingUtilities.invokeAndWait(() -> {
      for (KeyListener l : panel.getKeyListeners()) {
        l.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
            KeyEvent.VK_UNDEFINED, c));
      }
    });
  }

  private void assertCube(AxisAngle4d rotation, Vector3d position) {
    Transform3D expected = new Transform3D();
    expected.setRotation(rotation);
    expected.setTranslation(position);
    Transform3D actual = TestSupport.cubeTf(app);
    assertTrue("expected " + expected + " but was " + actual, expected.epsilonEquals(actual, 1e-9));
  }
}
