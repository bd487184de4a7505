/*
 * Assembles a cube from six CubeSide nodes, each in its own TransformGroup that scales it by iSc,
 * moves it iSc from the center along +z, +x, +y, -y, -x or -z and turns it to face outward. The
 * mirror hint changes only how sides 2, 3 and 4 are placed; one Transform3D and one Vector3d are
 * reused face after face.
 */
package belvonia;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Vector3d;

class ColoredCube
{
	
	/* Constructors */

	public ColoredCube ( double iSc, boolean iMirrorHint )
	{
		CubeSide front = new CubeSide ( 1 );
		CubeSide right = new CubeSide ( 2 );
		CubeSide top   = new CubeSide ( 3 );
		CubeSide bot   = new CubeSide ( 4 );
		CubeSide left  = new CubeSide ( 5 );
		CubeSide back  = new CubeSide ( 6 );

		Transform3D t3DSide = new Transform3D ();
		Transform3D t3DSide2 = new Transform3D ();

		TransformGroup tfGrpFront = new TransformGroup ();
		TransformGroup tfGrpRight = new TransformGroup ();
		TransformGroup tfGrpTop   = new TransformGroup ();
		TransformGroup tfGrpBot   = new TransformGroup ();
		TransformGroup tfGrpLeft  = new TransformGroup ();
		TransformGroup tfGrpBack  = new TransformGroup ();
		TransformGroup tfGrpCube = new TransformGroup ();

		Vector3d t3DV = new Vector3d ();

		tfGrpFront.addChild ( front );
		tfGrpRight.addChild ( right );
		tfGrpTop.addChild   ( top   );
		tfGrpBot.addChild   ( bot   );
		tfGrpLeft.addChild  ( left  );
		tfGrpBack.addChild  ( back  );

		mBrGrp.addChild ( tfGrpFront );
		mBrGrp.addChild ( tfGrpRight );
		mBrGrp.addChild ( tfGrpTop   );
		mBrGrp.addChild ( tfGrpBot   );
		mBrGrp.addChild ( tfGrpLeft  );
		mBrGrp.addChild ( tfGrpBack  );

		/* Side 1 - front - x, y face toward viewer */   
		t3DV.set ( 0.0, 0.0, iSc );
		// t3DSide is still identity, so the front gets only scale and an offset to z = iSc.
		t3DSide.setScale     ( iSc );
		t3DSide.setTranslation ( t3DV );
		tfGrpFront.setTransform ( t3DSide );

		/* Side 2 - right  */   

		if ( iMirrorHint )
		{
			/* Y axis top, z axis left */
			
			/* rotate round x-axis 90 d: */   
				
			t3DSide2.rotX ( Math.PI/2.0 );

			/* Then rotate round y axis 90 d: */
			
			t3DSide.rotY ( Math.PI/2.0 );
			// The product applies rotY first: local +z goes to +x and stays there, while local +y
			// becomes +z, a quarter turn of the face about its normal.
			t3DSide2.mul ( t3DSide );
				
			/* Cube size too: */   
			
			t3DSide2.setScale ( iSc );

			/* At the x-position of the right side face: */   

			t3DV.set ( iSc, 0.0, 0.0 );
			t3DSide2.setTranslation ( t3DV );
			tfGrpRight.setTransform ( t3DSide2 );

			/* Now top... */   

			t3DSide2.rotY ( Math.PI/2.0 );
			// rotX and rotY reset scale and translation too, so nothing of the previous face
			// carries over.
			t3DSide.rotX ( -Math.PI/2.0 );
			t3DSide2.mul ( t3DSide );

			/* Cube size too: */   
			/* At the y-position of the top face: */   
			t3DSide2.setScale ( iSc );    
			// With the hint side 3 sits at y = iSc and side 4 at -iSc; without it the two swap.
			t3DV.set ( 0.0, iSc, 0.0 );
			t3DSide2.setTranslation ( t3DV );
			tfGrpTop.setTransform ( t3DSide2 );
			
			/* Now bottom */        
			t3DSide.rotX ( Math.PI/2.0 );
			
			t3DSide.setScale ( iSc );  
			t3DV.set ( 0.0, -iSc, 0.0 );
			t3DSide.setTranslation ( t3DV );
			tfGrpBot.setTransform ( t3DSide );
		}

		else   /* Non-mirror hint case */   
		{
			/* Side 2 */
			
			t3DSide.rotY ( Math.PI/2.0 );
			t3DSide.setScale ( iSc );
			t3DV.set ( iSc, 0.0, 0.0 );
			t3DSide.setTranslation ( t3DV );
			tfGrpRight.setTransform ( t3DSide );

			/* Top */
			
			t3DSide.rotX ( Math.PI/2.0 );
			t3DSide.setScale ( iSc );   
			// rotX(PI/2) takes local +z to -y, matching a face at y = -iSc; rotX(-PI/2) below
			// takes it to +y.
			t3DV.set ( 0.0, -iSc, 0.0 );
			t3DSide.setTranslation ( t3DV );
			tfGrpTop.setTransform ( t3DSide );

			/* Bottom */   
			t3DSide.rotX ( -Math.PI/2.0 );
			t3DSide.setScale ( iSc );    
			t3DV.set ( 0.0, iSc, 0.0 );
			t3DSide.setTranslation ( t3DV );
			tfGrpBot.setTransform ( t3DSide );
		}
		
		/* Left */    
		t3DSide.rotY ( -Math.PI/2.0 );
		t3DSide.setScale ( iSc );
		// rotY(-PI/2) sends local +z to -x and rotY(PI) sends it to -z, so left and back face
		// outward in both cases.
		t3DV.set ( -iSc, 0.0, 0.0 );
		t3DSide.setTranslation ( t3DV );
		tfGrpLeft.setTransform ( t3DSide );

		/* Back */   
		t3DSide.rotY ( Math.PI );
		t3DSide.setScale ( iSc );    
		t3DV.set ( 0.0, 0.0, -iSc );
		t3DSide.setTranslation ( t3DV );
		tfGrpBack.setTransform ( t3DSide );
		
		mBrGrp.compile ();

	}

	/* Getters */
	
	public BranchGroup getBrGrp ( ) { return mBrGrp; }

	/* Data members */
	
	private BranchGroup mBrGrp = new BranchGroup ( );
	
}
