package belvonia;

import com.sun.j3d.utils.behaviors.vp.OrbitBehavior;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.TextureLoader;
import com.sun.j3d.utils.universe.SimpleUniverse;
import com.sun.j3d.utils.universe.ViewingPlatform;

import de.spacecontrol.sc.dllwrapper.ScDllWrapper;
import de.spacecontrol.sc.dllwrapper.ScEx;
import de.spacecontrol.sc.dllwrapper.ScStdData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.TextureAttributes;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.vecmath.AxisAngle4d;
import javax.vecmath.Color4f;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 * The <code>CubeApp</code> class constructs a scene graph using various
 * additional classes.
 * 
 * It creates a SimpleUniverse object and a scene graph branch and adds them to the
 * universe.
 * 
 * The <code>CubeApp</code> class calls methods in the SpaceControl driver with the
 * wrapper class {@link de.spacecontrol.sc.dllwrapper.ScDllWrapper ScDllWrapper}.
 */
public class CubeApp extends JFrame
{
	/**
	 * Amplitude of the sensor values simulated by key presses.
	 */
	private final int mBoundsRange = 1000;

	/**
	 * mSceneNo and mHandSpan and mHandAngle are not read or written by the code here.
	 */
	private int mSceneNo;
	
	private double mHandSpan;
	private double mHandAngle;

	/**
	 * The thread is created with the frame but only started once the driver connection succeeds.
	 */
	private ReadingThread mReadingThread = new ReadingThread ( this );
	
	private int mDevIdx;
	
	/**
	 * Accumulated cube position in world units; repaintDemo clamps it on every call.
	 */
	private double mX, mY, mZ ;

	private TransformGroup mCubeTfGrp = new TransformGroup ();
	private TransformGroup mMirrCubeTfGrp = new TransformGroup ();
	/**
	 * Holds both the cube's rotation, built up over time, and its clamped translation; the mirror
	 * transform is derived from it.
	 */
	private Transform3D mCubeTf = new Transform3D ();

	private Transform3D mCubeInvTf = new Transform3D ();
	private Transform3D mTf = new Transform3D ();
	private Transform3D mRotTf  = new Transform3D (); 
	private Transform3D mMirrTf = new Transform3D ();
	/**
	 * Diagonal matrix with -1 for y, filled in by the constructor; it reflects through the floor
	 * plane y = 0.
	 */
	private Transform3D mMirrXzTf = new Transform3D ();

	private Vector3d mV = new Vector3d ();
	private Matrix4d m4d = new Matrix4d ();
	private Vector3d mXAxis = new Vector3d ();
	private Vector3d mYAxis = new Vector3d ();
	private Vector3d mZAxis = new Vector3d ();
	/**
	 * Unit screen axes; final so that calcScreenRotsRelativeToCube always maps the same vectors.
	 */
	private final Vector3d mUx = new Vector3d ( 1.0, 0.0, 0.0 );
	private final Vector3d mUy = new Vector3d ( 0.0, 1.0, 0.0 );
	private final Vector3d mUz = new Vector3d ( 0.0, 0.0, 1.0 );
	private AxisAngle4d mXAxisAngle = new AxisAngle4d ();
	private AxisAngle4d mYAxisAngle = new AxisAngle4d ();
	private AxisAngle4d mZAxisAngle = new AxisAngle4d ();

	private ViewingPlatform mVp;

	/**
	 * {@link #mGraphicPanel} is the graphics container; the
	 * <code>Canvas3D</code> of the SimpleUniverse is added to it.
	 */
	private JPanel mGraphicPanel;

	public int getDevIdx ( ) { return mDevIdx; }

	/**
	 * The constructor <code>CubeApp()</code> builds the Java3D scene graph
	 * and the layout of the graphics components.
	 * 
	 * It creates the <code>OrbitBehavior</code> mouse-driven view platform
	 * manipulator, the frame icons and the Swing look-and-feel, sets the
	 * back clipping distance to 1000 units and the initial position of the
	 * viewing platform.
	 *
	 * Finally it connects to the SpaceControl driver with
	 * <code>scConnect2</code>; if that fails an error dialog is shown and the
	 * cube can be moved with the keyboard.
	 */

	public CubeApp ( )
	{
		/*
		 * Get a graphics configuration matching the physical graphics device.
		 */

		GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration ( );

		/* Create an instance of the (awt) drawing canvas and a universe to
		 * attach things to and view them from the canvas at.     */  

		Canvas3D canvas3D = new Canvas3D ( config );

		// The universe must exist before mVp is read from it and before the view settings below
		// are made.
		SimpleUniverse universe = new SimpleUniverse ( canvas3D );

		/* Enable the mouse behavior.         */   

		OrbitBehavior orbit = new OrbitBehavior ( canvas3D );   

		ArrayList<Image> images = new ArrayList<> ();

		/* Find out run platform:   */   

		boolean MAC_OS_X = (System.getProperty("os.name").contains("OS X"));

		mVp = universe.getViewingPlatform ( );

		/* Create icon images for the frame:          */   

		Image icon16 = getToolkit().getImage(getClass().getResource
		   ("/pics/cube_16.png" ) );
		Image icon32 = getToolkit().getImage(getClass().getResource
		   ("/pics/cube_32.png" ) );
		Image icon64 = getToolkit().getImage(getClass().getResource
		   ("/pics/cube_64.png" ) );
		images.add(icon16);
		images.add(icon32);
		images.add(icon64);

		setIconImages(images);

		/* Set whole GUI look-and-feel:         */   

		try
		{
		  UIManager.setLookAndFeel(
		      UIManager.getSystemLookAndFeelClassName());
		}

		catch ( UnsupportedLookAndFeelException ex )
		{
			ex.printStackTrace();
		}

		catch (IllegalAccessException ex)
		{
			ex.printStackTrace();
		}

		catch (InstantiationException ex)
		{
			ex.printStackTrace();
		}

		catch (ClassNotFoundException ex)
		{
			ex.printStackTrace();
		}

		/* create GUI    */   

		this.initComponents ( );
		
		String title;

		/* On OS X the class name is used as title:  */  
		
		if ( MAC_OS_X )
		{
			title = this.getClass().getSimpleName(); 
		}
		else
		{
			title = this.getTitle();
		}

		/* Add canvas3D to the frame's panel:           */   

		mGraphicPanel.add ( BorderLayout.CENTER, canvas3D  );

		// The view sees 1000 units deep, which matches the 1000-unit bounds used for the orbit
		// behaviour and background.
		universe.getViewer().getView().setBackClipDistance ( 1000.0 );

		// Built after initComponents, because FloorShade receives mGraphicPanel and that is null
		// before initComponents runs.
		BranchGroup cubeScnGrf = createCubeSceneGraph ();

		// Called after the universe exists, because it reads the current view platform transform.
		setViewPos ( mVp );

	   orbit.setSchedulingBounds ( new BoundingSphere ( new Point3d ( ),
		   1000.0 ));

		orbit.setZoomFactor ( 5.0 );   
		mVp.setViewPlatformBehavior ( orbit );

		/* Create a standard mirror matrix */   

		m4d.setIdentity ();
		// M11 is the y-y element, so this matrix maps (x, y, z) to (x, -y, z).
		m4d.setM11 ( -1.0 );

		mMirrXzTf.set ( m4d );

		// Compiled before addBranchGraph; the two cube groups keep ALLOW_TRANSFORM_WRITE, so they
		// can still be moved.
		cubeScnGrf.compile();

		/* add the scene to the universe:   */
		
		universe.addBranchGraph ( cubeScnGrf );

		/* Pass the focus to the panel for keyboard events */       
		mGraphicPanel.requestFocus();

		/* connect to SpaceControl driver */

		try
		{
			/* The runtime name has the form pid@host */ 

			String temp = ManagementFactory.getRuntimeMXBean().getName();

			// The result is discarded, so this only throws when the name has no '@'; the
			// expression value is unused.
			temp.substring( 0, temp.indexOf('@'));    

			// The window title is passed to the driver, which is the class name on OS X and the
			// frame title elsewhere.
			ScDllWrapper.scConnect2 (false, title );
			
			// The reading thread starts only after a successful connect; on ScEx the keyboard is
			// the only input.
			mReadingThread.start();
	
		}
		catch (ScEx ex )
		{
			JOptionPane.showMessageDialog ( mGraphicPanel,
				"No connection to SpaceControl driver!" + "\n" +
				"Move the cube with keys 1-6 and shift.",
				"Connection Error", JOptionPane.ERROR_MESSAGE );
		}
	}

	/**
	 * Puts the camera 5 up and 18 back, tilted 5 degrees down; this is also used to reset the
	 * view.
	 */
	private void setViewPos ( ViewingPlatform iVp )
	{
		double xdeg = 0, ydeg = -5;
		TransformGroup curView = iVp.getViewPlatformTransform();
		Transform3D t1 = new Transform3D(),
			t2 = new Transform3D();
		// The value read here is replaced at once by rotY, so the result does not depend on the
		// current view.
		curView.getTransform( t2 );
		t2.rotY( Math.toRadians(xdeg) );
		// rotX replaces rotY; with xdeg at 0 the y rotation would be identity anyway.
		t2.rotX( Math.toRadians(ydeg) );
		t1.mul(t2);
		// t2 keeps its rotation and gets a translation, so t1 becomes the rotation times (rotation
		// plus translation).
		t2.setTranslation( new Vector3d( 0, 5, 18 ));
		t1.mul(t2);
		curView.setTransform(t1);
	}
	
	/**
	 * The cube and mirror cube groups are added before their children; this works because nothing
	 * is live until addBranchGraph.
	 */
	private BranchGroup createCubeSceneGraph ()
	{
		BranchGroup bgCube = new BranchGroup ();
		BranchGroup bgStars = new BranchGroup ();
		TransformGroup tgAnim = new TransformGroup ();
		final Floor floor = new Floor ();

		FloorShade floorShade0 = new FloorShade ( 0, 16.0, 8.0, mGraphicPanel );
		FloorShade floorShade1 = new FloorShade ( 1, 16.0, 8.0, mGraphicPanel );
		FloorShade floorShade2 = new FloorShade ( 2, 16.0, 8.0, mGraphicPanel );
		FloorShade floorShade3 = new FloorShade ( 3, 16.0, 8.0, mGraphicPanel );
		FloorBack floorBack = new FloorBack( 16.0, 16.0, -8.0);

		
		AmbientLight ambientLightNode = new AmbientLight();
		Appearance ambientAppear = new Appearance();

		/* Lamps */

		Lamp lampFLU = new Lamp ( 4.5, 0.0, 4.5,
			0.25, 5.0, false );
		Lamp lampBRU = new Lamp ( -4.5, 0.0, -4.5,
			0.25, 5.0, false );
 	  
		Lamp lampBRD = new Lamp ( -4.5, 0.0, -4.5,
			0.25, 5.0, true );
		Lamp lampFLD = new Lamp ( 4.5, 0.0, 4.5,
			0.25, 5.0, true );

		Background bgBack = new Background ();

		ColoredCube cube = new ColoredCube ( 0.4, false );
		ColoredCube mirrorCube = new ColoredCube ( 0.4, true );
		

		Axes ax = new Axes ( -8.0, 0.2, -8.0 );
		
		// The path is relative to the working directory, not the classpath, so the program must
		// run from the project root.
		TextureLoader tex = new TextureLoader ("src/pics/halebop.png",this);

		/* Sphere */
		
		Appearance spherAp = new Appearance ( );
		// Texture coordinates and normals pointing inward, so the texture is seen from inside.
		final int primFlags = Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD;
		final int numSlices = 50;
		final float radius = 1.0f;
		Sphere skyBall = new Sphere ( radius, primFlags, numSlices, spherAp );
		

		/* Add the geometry to the subgraph: */

		bgCube.addChild ( bgBack );
		bgCube.addChild ( floor );

		bgCube.addChild ( floorShade0 );
		bgCube.addChild ( floorShade1 );
		bgCube.addChild ( floorShade2 );
		bgCube.addChild ( floorShade3 );
		bgCube.addChild ( floorBack );

		bgCube.addChild ( lampFLU.getBrGrp() );
		bgCube.addChild ( lampBRU.getBrGrp() );
		bgCube.addChild ( lampBRD.getBrGrp() );
		bgCube.addChild ( lampFLD.getBrGrp() );
		
		bgCube.addChild ( ax.getBrGrp() );
		
		bgCube.addChild ( mCubeTfGrp );
		bgCube.addChild ( mMirrCubeTfGrp  );

		bgCube.addChild ( ambientLightNode );

		spherAp.setTexture ( tex.getTexture ( ) );
		spherAp.setTextureAttributes
			( new TextureAttributes ( TextureAttributes.MODULATE,
				new Transform3D ( ), new Color4f ( ),
				   TextureAttributes.NICEST ));

		bgStars.addChild ( new Stars ( ) );

		bgStars.addChild ( skyBall );

		bgBack.setApplicationBounds
		   ( new BoundingSphere ( new Point3d ( ), 1000.0 ) );
		
		// Background geometry stays centred on the viewer, so the stars and textured ball form a
		// backdrop that is never reached.
		bgBack.setGeometry ( bgStars );

		/* add the composit object, which is itself a BranchGroup, to the
		 * rotation transfrom group:           */
		
		mCubeTfGrp.addChild ( cube.getBrGrp ( ) );
		mMirrCubeTfGrp.addChild  ( mirrorCube.getBrGrp() );
				
		// Without this, setTransform on the live group at run time would throw a capability
		// exception.
		mCubeTfGrp.setCapability ( TransformGroup.ALLOW_TRANSFORM_WRITE );
		mMirrCubeTfGrp.setCapability ( TransformGroup.ALLOW_TRANSFORM_WRITE );

		/* Set the influencing bounds for the ambient light */   
		
		ambientLightNode.setInfluencingBounds
			( new BoundingSphere ( new Point3d ( 0.0, 0.0, 0.0 ), 20.0 ) );

		return bgCube;
	}

	/* *************************************************************************
	 * method repaintDemo()
	 * 
	 * Repaints our demo composite object according to
	 * {@link de.spacecontrol.sc.dllwrapper.ScStdData ScStdData}
	 * 
	 * @param iData <code>ScStdData</code> class
	 * 
	 ***************************************************************************/

	public void repaintDemo ( ScStdData iData )
	{
		// A sensor value of 1000, the key amplitude, gives 2 units of movement or 2 radians of
		// rotation per call.
		double trScl = 500.0; /* scaling of the sensor values */

		// Events that arrive before the frame is shown are ignored, and so are translations that
		// would have built up.
		if ( ! this.isShowing() )
		{
			return;
		}   

		double xRot = iData.mA / trScl;
		double yRot = iData.mB / trScl;
		double zRot = iData.mC / trScl;

		double xTrls = iData.mX / trScl;
		double yTrls = iData.mY / trScl;
		double zTrls = iData.mZ / trScl;
		
		// Translations add up from call to call, while rotations are multiplied into mCubeTf
		// below.
		mX += xTrls; /* Accumulate the translations */
		mY += yTrls;
		mZ += zTrls;
	
		/* Calculate the application of these rots relative to each screen axis in
		 * turn:           */
		
		calcScreenRotsRelativeToCube ( xRot, yRot, zRot );
		
		/* Collect the screen x-rot, screen y-rot and screen z-rot into one rot 'RotTf':   */
		mRotTf.setIdentity ();
		// Each axis rotation is set on a fresh identity so that no earlier matrix remains.
		mTf.setIdentity ();
		mTf.setRotation ( mXAxisAngle );
		mRotTf.mul ( mTf );
		mTf.setIdentity ();
		mTf.setRotation ( mYAxisAngle );
		mRotTf.mul ( mTf );
		mTf.setIdentity ();
		mTf.setRotation ( mZAxisAngle );
		mRotTf.mul ( mTf );

		/* Multiply the existing rotation with the resultant one:   */
		mCubeTf.mul ( mRotTf );

		/* Limit cube position: */     
		final double maxPos =  7.0;
		final double minPos = -7.0;

		// The lowest y is 0.4, the cube half-size, so the cube rests on the floor; mirroring puts
		// its image at y of -0.4 or below.
		final double minPosY = 0.4;
		if ( mX > maxPos )
		{
			mX = maxPos;
		}   
		if ( mX < minPos )
		{
			mX = minPos;
		}
		if ( mZ > maxPos )
		{
			mZ = maxPos;
		}   

		if ( mZ < minPos )
		{
			mZ = minPos;
		}   
		if ( mY > maxPos )
		{
			mY = maxPos;
		}   

		if ( mY < minPosY  )
		{
			mY = minPosY;
		}   

		mV.set ( mX, mY, mZ );
		// The translation is set after the rotation product and replaces the translation the
		// product would give.
		mCubeTf.setTranslation ( mV );

		mCubeTfGrp.setTransform ( mCubeTf );

		// The mirror is the conjugate M*C*M, which reflects both position and orientation through
		// y = 0.
		mMirrTf.set ( mMirrXzTf );
		
		mMirrTf.mul ( mCubeTf );
		
		mMirrTf.mul ( mMirrXzTf );
		
		mMirrCubeTfGrp.setTransform ( mMirrTf );
	}

	/* ************************************************************************
	 * private method calcScreenRotsRelativeToCube()
	 *
	 * Expresses the screen axes in cube coordinates and sets the rotations
	 * about them.
	 * 
	 *  @param iXRot  Rotation about X-axis
	 *  @param iYRot  Rotation about Y-axis
	 *  @param iZRot  Rotation about Z-axis
	 *
	 **************************************************************************/

	 private void calcScreenRotsRelativeToCube ( double iXRot, double iYRot,
	 	 double iZRot )
	 {

		/* Use the inverse transform to transform the axes: */
		mCubeInvTf.invert ( mCubeTf );
		// Rotation axes are turned by the inverse cube transform; transform on a Vector3d ignores
		// translation.
		mCubeInvTf.transform ( mUx, mXAxis );
		mXAxisAngle.set ( mXAxis, iXRot );
		mCubeInvTf.transform ( mUy, mYAxis );
		mYAxisAngle.set ( mYAxis, iYRot );
		mCubeInvTf.transform ( mUz, mZAxis );
		mZAxisAngle.set ( mZAxis, iZRot );
	 } /* end calcScreenRotsRelativeToCube() */

	 
	 /* *************************************************************************
		* public method handleEvent()
		* 
		* Handles button presses and other events of the SpaceControl device.
		* 
		* @param iDevIdx device index
		* 
		* @param iEventType event type
		***************************************************************************/

	 public void handleEvent ( int iDevIdx, int iEventType )
	 { 
		 // The constant codes are device event types as the driver delivers them; any code not
		 // listed is only printed.
		 switch ( iEventType )
		 {

			 default:
				 System.out.println ("*** Event '"+ iEventType +"' not supported.");
				 break;
			 case 131081:
				 handleFrontEvent();
				 break;
			 case 131082:
				 handleRightEvent ();
				 break;
			 case 131094:
				 handleBackEvent ();
				 break;
			 case 131095:
				 handleLeftEvent ();
				 break;
			 case 131083:
				 handleTopEvent ();
				 break;
			 case 131096:
				 handleBottomEvent ();
				 break;
			 case 131084:
				 // The last case has no break, which is harmless because nothing follows it.
				 handleFitEvent ();
		 }   
	 } /* end handleEvent */ 

	 private void handleFrontEvent()
	 {
		 // An all-zero sample lets repaintDemo rebuild the mirror transform and clamp the position
		 // without moving the cube.
		 final ScStdData spcR = new ScStdData ();
		 rotateToFront();
		 mCubeTfGrp.setTransform ( mCubeTf );
		 repaintDemo ( spcR );
	 }

	 /**
	  * Multiplying by the inverse gives identity, which clears the rotation; the saved translation
	  * is then set back.
	  */
	 private void rotateToFront()
	 {
		 Transform3D inv = new Transform3D();
		 Vector3d trls = new Vector3d();
		 mCubeTf.get(trls);
		 inv.invert ( mCubeTf );
		 mCubeTf.mul ( inv );
		 mCubeTf.setTranslation(trls);    
	 }

	 private void handleRightEvent()
	 {
		 final Transform3D rotTf = new Transform3D();
		 // Each face handler first resets to the front view, so these rotations are absolute, not
		 // added to the last one.
		 final AxisAngle4d rotAngl = new AxisAngle4d(0.0, 1.0, 0.0, -Math.PI/2.0);
		 final ScStdData spcR = new ScStdData ();
		 
		 rotateToFront();
		 rotTf.setRotation ( rotAngl );
		 mCubeTf.mul ( rotTf );
		 mCubeTfGrp.setTransform ( mCubeTf );
		 repaintDemo ( spcR );
	 }

	 private void handleTopEvent()
	 {
		 final Transform3D rotTf = new Transform3D();
		 final AxisAngle4d rotAngl = new AxisAngle4d(1.0, 0.0, 0.0, Math.PI/2.0);
		 final ScStdData spcR = new ScStdData ();
		 
		 rotateToFront();      
		 rotTf.setRotation ( rotAngl );
		 mCubeTf.mul ( rotTf );
		 mCubeTfGrp.setTransform ( mCubeTf );
		 repaintDemo ( spcR );
	 }

	 private void handleBackEvent()
	 {
		 final Transform3D rotTf = new Transform3D();
		 final AxisAngle4d rotAngl = new AxisAngle4d(0.0, 1.0, 0.0, Math.PI);
		 final ScStdData spcR = new ScStdData ();
		 
		 rotateToFront();      
		 rotTf.setRotation ( rotAngl );
		 mCubeTf.mul ( rotTf );
		 mCubeTfGrp.setTransform ( mCubeTf );
		 repaintDemo ( spcR );
	 }

	 private void handleLeftEvent()
	 {
		 final Transform3D rotTf = new Transform3D();
		 final AxisAngle4d rotAngl = new AxisAngle4d(0.0, 1.0, 0.0, Math.PI/2.0);
		 final ScStdData spcR = new ScStdData ();
		 
		 rotateToFront();
		 rotTf.setRotation ( rotAngl );
		 mCubeTf.mul ( rotTf );
		 mCubeTfGrp.setTransform ( mCubeTf );
		 repaintDemo ( spcR );
	 }

	 private void handleBottomEvent()
	 {
		 final Transform3D rotTf = new Transform3D();
		 final AxisAngle4d rotAngl = new AxisAngle4d(1.0, 0.0, 0.0, -Math.PI/2.0);
		 final ScStdData spcR = new ScStdData ();

		 rotateToFront();
		 rotTf.setRotation ( rotAngl );
		 mCubeTf.mul ( rotTf );
		 mCubeTfGrp.setTransform ( mCubeTf );
		 repaintDemo ( spcR );
	 }

	 private void handleFitEvent()
	 {
		 setViewPos ( mVp );
	 }

	 /* ************************************************************************
	  * Method initComponents()
	  *
	  * Initialises the main window components.
	  * 
	  **************************************************************************/

	 private void initComponents ( )
	 {

		 mGraphicPanel = new JPanel ( );

		 setDefaultCloseOperation ( javax.swing.WindowConstants.EXIT_ON_CLOSE );
		 setTitle ( "SC Cube Demo" );

		 mGraphicPanel.setMinimumSize ( new Dimension ( 640, 480 ) );
		 // 640 by 480 sets the canvas size before pack.
		 mGraphicPanel.setPreferredSize ( new Dimension ( 640, 480 ) );
		 mGraphicPanel.addFocusListener ( new FocusAdapter ( )
		 {
			 public void focusLost ( FocusEvent evt )
			 {
				 mGraphicPanelFocusLost ( evt );
			 }
		 } );

		 mGraphicPanel.addKeyListener ( new KeyAdapter ( )
		 {
			 public void keyPressed ( KeyEvent evt )
			 {
				 mGraphicPanelKeyPressed ( evt );
			 }
		 } );

		 mGraphicPanel.setLayout ( new BorderLayout ( ) );

		 getContentPane ( ).add ( mGraphicPanel, BorderLayout.CENTER );

		 pack ( );
	 }

	 private void mGraphicPanelFocusLost(FocusEvent evt)
	 {
		 // On Linux the focus is not taken back, so other windows can keep the keyboard.
		 if ( System.getProperty("os.name").equals("Linux") )
			 return;

		 // keep the keyboard focus on the panel
		 mGraphicPanel.requestFocus();
	 }

	 /* ************************************************************************
	  * Method mGraphicPanelKeyPressed
	  * 
	  * Executed on key press: keys 1-6 give positive values, shifted keys
	  * negative ones, e.g. shift + 1 for x-trans -ve
	  * 
	  * @param evt <code>KeyEvent</code> literally the event information
	  * 
	  **************************************************************************/

	 private void mGraphicPanelKeyPressed ( KeyEvent evt )
	 {    
		 char rep	= evt.getKeyChar();

		ScStdData spcR = new ScStdData ();

		if ( rep == '1') {
			spcR.mX	=  mBoundsRange;     
		}
		else if ( rep == '!') {
			// The shifted characters follow one keyboard layout; on other layouts shift plus a
			// digit may give another character and then has no effect.
			spcR.mX	=  -mBoundsRange;
		}    
		else if ( rep == '2') {
			spcR.mY =   mBoundsRange;     
		}
		else if ( rep == '"') {
			spcR.mY =  -mBoundsRange;
		}     

		else if ( rep == '3') {
			spcR.mZ	=  mBoundsRange;     
		}
		else if ( rep == '\u00a7') {
			spcR.mZ	=  -mBoundsRange;
		}    

		else if ( rep == '4') {
			spcR.mA	=  mBoundsRange;     
		}
		else if ( rep == '$') {
			spcR.mA	=  -mBoundsRange;
		}    

		else if ( rep == '5') {
			spcR.mB =   mBoundsRange;     
		}
		else if ( rep == '%') {
			spcR.mB =  -mBoundsRange;
		}     

		else if ( rep == '6') {
			spcR.mC	=  mBoundsRange;     
		}
		else if ( rep == '&') {
			spcR.mC	=  -mBoundsRange;
		}

		// Keys that are not listed still repaint with zero values, which leaves the cube where it
		// is.
		repaintDemo ( spcR );
	} /* KeyPressed */

	/* *************************************************************************
	 * method main()
	 * 
	 * Creates and shows the application on the event dispatch thread
	 *
	 **************************************************************************/

	public static void main ( String args[] )
	{
		/* Hand over the action to the dispatch thread ... */
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				CubeApp ma3DApp = new CubeApp();
				ma3DApp.setVisible(true);
				ScStdData data = new ScStdData();
				// The first repaint with an all-zero sample sets the initial clamped position, y
				// of 0.4, and the mirror cube transform.
				ma3DApp.repaintDemo(data);
			}
		});

	} /* end main */
} /* class CubeApp */
