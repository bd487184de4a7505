/*
 * Builds one labelled arrow: a shaft and cone along +y with 3D text past the tip, then turns it
 * onto x or z by index. Shaft, cone and label each have their own TransformGroup inside one axis
 * group, so one rotation on that group carries all three. The branch is compiled before getBrGrp
 * exposes it.
 */
package belvonia;

import com.sun.j3d.utils.geometry.Cone;
import com.sun.j3d.utils.geometry.Cylinder;

import java.awt.Font;

import javax.media.j3d.Appearance;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Font3D;
import javax.media.j3d.FontExtrusion;
import javax.media.j3d.Material;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Text3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Vector3d;

class Axis
{
	
	/* Constructors */

	public Axis ( int iAx )
	{
		float shaftLength =  1.0f;
		float shaftDia    =  0.05f;
		
		float coneLength  =  shaftDia * 3;
		float coneDia     =  shaftDia * 2;

		// The first argument is the radius; both shapes are centered on the origin along y, so the
		// unmoved shaft spans y -0.5 to 0.5.
		Cylinder shaft   = new Cylinder ( shaftDia, shaftLength );
		Cone     cone    = new Cone     ( coneDia,  coneLength );

		
		TransformGroup shfTfGrp         = new TransformGroup ();
		TransformGroup cnTfGrp          = new TransformGroup ();
		TransformGroup axTfGrp          = new TransformGroup ();
		TransformGroup txtTfGrp         = new TransformGroup ();

		Vector3d t3DV = new Vector3d ();

		Transform3D shfT3D = new Transform3D ();
		Transform3D cnT3D       = new Transform3D ();
		Transform3D txtT3D      = new Transform3D ();
		Transform3D axT3D       = new Transform3D ();
		Transform3D txtAxT3D    = new Transform3D ();

		Material shfMat = new Material ();
		Material cnMat  = new Material ();
		Appearance shfAp  = new Appearance ();
		Appearance cnAp   = new Appearance ();

		Font3D font3d = new Font3D( new Font("Helvetica", Font.PLAIN, 10),
				new FontExtrusion() );
		Text3D txt = new Text3D(font3d);
		Shape3D shTxt = new Shape3D (txt);

		shfTfGrp.addChild ( shaft );

		cnTfGrp.addChild  ( cone  );

		txtTfGrp.addChild ( shTxt   );

		axTfGrp.addChild ( shfTfGrp  );

		axTfGrp.addChild ( cnTfGrp   );
		
		axTfGrp.addChild ( txtTfGrp );
		
		mBrGrp.addChild ( axTfGrp );

		// Moving up 0.5 puts the shaft from y 0 to 1; the cone below centers on y 1, spanning
		// 0.925 to 1.075 with its 0.15 height.
		t3DV.set ( 0.0, 0.5, 0.0 );
		shfT3D.setTranslation ( t3DV );
		shfTfGrp.setTransform ( shfT3D );

		t3DV.set ( 0.0, 1.0, 0.0 );
		cnT3D.setTranslation ( t3DV );
		cnTfGrp.setTransform ( cnT3D );

		txtAxT3D.setIdentity ();

		// rotZ(-PI/2) takes (0,1,0) to (1,0,0) and rotX(PI/2) takes it to (0,0,1); any index but
		// 0, 1 or 2 leaves the arrow on +y with no label string set.
		switch ( iAx )
		{
			case 0 :
				axT3D.rotZ ( -Math.PI/2.0 );
				txtAxT3D.rotZ ( Math.PI/2.0 );
				txt.setString ("x");
				break;

			case 1 :
				txt.setString ("y");
				break;

			case 2 :
				axT3D.rotX ( Math.PI/2.0 );
				txtAxT3D.rotX ( -Math.PI/2.0 );
				txt.setString ("z");
				break;
		}

		// txtAxT3D undoes the axis rotation, so the label's net rotation is identity on every axis
		// while its (-0.3, 1.3, 0) offset follows the turned tip.
		txtT3D.mul ( txtAxT3D );        /* Text axes-specific rotation  */  
		txtT3D.setScale ( 0.05 );
		t3DV.set ( -0.3, 1.3, 0.0 );
		txtT3D.setTranslation ( t3DV );
		txtTfGrp.setTransform ( txtT3D );
		
		axTfGrp.setTransform ( axT3D );

		/* Color the shaft and cap */    

		shfMat.setDiffuseColor ( 1.0f, 1.0f, 0.0f );
		shfMat.setShininess ( 128.0f );
		shfAp.setMaterial( shfMat );
		shaft.setAppearance ( shfAp );

		cnMat.setDiffuseColor ( 1.0f, 1.0f, 0.0f );
		cnMat.setShininess ( 128.0f );
		cnAp.setMaterial( shfMat );

		cone.setAppearance ( cnAp );

		shTxt.setAppearance ( shfAp );

		mBrGrp.compile ();
	}

	/* Getters */
	
	public BranchGroup getBrGrp ( ) { return mBrGrp; }

	/* Data members */
	
	private BranchGroup mBrGrp = new BranchGroup ( );
	
}
