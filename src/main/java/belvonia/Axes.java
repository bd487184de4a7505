/*
 * Groups three Axis arrows, built for indices 0, 1 and 2, under one TransformGroup and shifts that
 * group to the point passed in; getBrGrp returns the BranchGroup holding it.
 */
package belvonia;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Vector3d;

class Axes
{
	
	/* Constructors */

	public Axes (double iX, double iY, double iZ)
	{
		Axis Ax = new Axis (0);
		Axis Ay = new Axis (1);
		Axis Az = new Axis (2);
		
		Vector3d V = new Vector3d ( iX, iY, iZ );
		
		Transform3D t3D = new Transform3D ();

		TransformGroup tfGrpAxes= new TransformGroup ();

		tfGrpAxes.addChild( Ax.getBrGrp() );
		tfGrpAxes.addChild( Ay.getBrGrp() );
		tfGrpAxes.addChild( Az.getBrGrp() );
		
		mBrGrp.addChild( tfGrpAxes );
			
		// Translation only, so each arrow keeps the rotation its Axis gave it.
		t3D.setTranslation ( V );
		tfGrpAxes.setTransform ( t3D );
	}

	/* Getters */
	
	public BranchGroup getBrGrp ( ) { return mBrGrp; }

	/* Data members */
	
	private BranchGroup mBrGrp = new BranchGroup ( );
	
}
