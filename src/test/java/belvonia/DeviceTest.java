/*
 * Drives the running program through a temporary text file. Setup points sc.device at the file
 * before start, captures System.out and records the starting view. Each test then appends lines
 * with send and polls private state until the expected transform appears. All tests share one
 * program and one file, so each test sets up its own known state.
 */
package belvonia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.j3d.utils.universe.ViewingPlatform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix3d;
import javax.vecmath.Vector3d;

import org.junit.BeforeClass;
import org.junit.Test;

/** The device is the stand-in's input file: the reading thread picks up each line appended to it. */
public class DeviceTest {
  private static File device;
  private static CubeApp app;
  private static TransformGroup view;
  private static final Transform3D startView = new Transform3D();
  private static final ByteArrayOutputStream out = new ByteArrayOutputStream();

  @BeforeClass
  public static void startWithDevice() throws Exception {
    device = File.createTempFile("device", ".txt");
    device.deleteOnExit();
    // Must be set before start, since connecting reads this property to open the file.
    System.setProperty("sc.device", device.getPath());
    // Auto-flushing stream, so the unsupported-event message is in the buffer as soon as it is
    // printed.
    System.setOut(new PrintStream(out, true));
    app = TestSupport.start();
    view = TestSupport.<ViewingPlatform>field(app, "mVp").getViewPlatformTransform();
    view.getTransform(startView);
  }

  @Test
  public void motionSamplesMoveAndTurnTheCube() throws Exception {
    // A huge negative sample drives the cube into the corner (-7, 0.4, -7), a known start whatever
    // earlier tests left.
    send("-5000 -5000 -5000 0 0 0");
    waitForPosition(new Vector3d(-7, 0.4, -7));
    Transform3D before = TestSupport.cubeTf(app);
    // The expected values imply 500 counts per unit: 1000, 500 and 250 move the cube by 2, 1 and
    // 0.5, and b = 250 turns it 0.5 rad about y.
    send("1000 500 250 0 250 0");
    waitForPosition(new Vector3d(-5, 1.4, -6.5));
    Matrix3d turn = new Matrix3d(), was = new Matrix3d(), expected = new Matrix3d();
    TestSupport.cubeTf(app).get(turn);
    before.get(was);
    // If the new rotation is R times the old one, multiplying by the old rotation's transpose
    // leaves R alone.
    turn.mulTransposeRight(turn, was);
    expected.rotY(0.5);
    assertTrue("turned by " + turn, expected.epsilonEquals(turn, 1e-9));
  }

  @Test
  public void buttonsShowAFaceKeepingThePositionAndFitTheView() throws Exception {
    int[] codes = {131081, 131082, 131094, 131095, 131083, 131096};
    AxisAngle4d[] faces = {new AxisAngle4d(0, 1, 0, 0), new AxisAngle4d(0, 1, 0, -Math.PI / 2),
        new AxisAngle4d(0, 1, 0, Math.PI), new AxisAngle4d(0, 1, 0, Math.PI / 2),
        new AxisAngle4d(1, 0, 0, Math.PI / 2), new AxisAngle4d(1, 0, 0, -Math.PI / 2)};
    for (int i = 0; i < codes.length; i++) {
      final Transform3D before = TestSupport.cubeTf(app);
      // Turn the cube first, so that showing a face has a rotation to undo.
      send("200 0 0 300 400 0");
      TestSupport.waitFor("a turn", () -> !TestSupport.cubeTf(app).epsilonEquals(before, 1e-9));
      Vector3d position = TestSupport.translation(app);
      final Transform3D face = new Transform3D();
      face.setRotation(faces[i]);
      face.setTranslation(position);
      send("event " + codes[i]);
      TestSupport.waitFor("face " + codes[i], () -> TestSupport.cubeTf(app).epsilonEquals(face, 1e-9));
    }

    // Reset the view to identity, so that a return to the start view can be observed.
    view.setTransform(new Transform3D());
    send("event 131084");
    TestSupport.waitFor("the start view", () -> {
      Transform3D now = new Transform3D();
      view.getTransform(now);
      return now.epsilonEquals(startView, 1e-9);
    });

    send("event 99");
    TestSupport.waitFor("the unsupported event's message",
        () -> out.toString().contains("*** Event '99' not supported."));
  }

  @Test
  public void aReadingThreadStoppedBeforeItRunsEnds() throws Exception {
    ReadingThread reader = new ReadingThread(app);
    reader.stopReadingThread();
    reader.start();
    reader.join(2000);
    assertFalse("still reading", reader.isAlive());
  }

  private static void send(String line) throws Exception {
    // Append mode; closing the writer after each line flushes it for the reading thread.
    try (FileWriter w = new FileWriter(device, true)) {
      w.write(line + "\n");
    }
  }

  private static void waitForPosition(final Vector3d position) throws InterruptedException {
    TestSupport.waitFor("the cube at " + position,
        () -> TestSupport.translation(app).epsilonEquals(position, 1e-9));
  }
}
