/*
 * Builds a cloud of 1000 randomly placed grey stars, drawn as antialiased points two pixels wide.
 */
package belvonia;

import java.util.Random;

import javax.media.j3d.Appearance;
import javax.media.j3d.Geometry;
import javax.media.j3d.PointArray;
import javax.media.j3d.PointAttributes;
import javax.media.j3d.Shape3D;

/**
 * Defines Stars properties
 */
class Stars extends Shape3D  {
  private Geometry mGeom;
  private Appearance mApr;
  
  public Stars() {
    mGeom = createGeometry();
    mApr = createAppearance();
    setGeometry(mGeom);
    setAppearance(mApr);
  }
  
  private Geometry createGeometry() {
    PointArray geom;
    final int starCnt = 1000; // number of stars in scene
    float p[] = new float[3];
    float c[] = new float[3];
    float r;
    
    geom = new PointArray(starCnt, PointArray.COORDINATES | PointArray.COLOR_3);
    Random rand = new Random();
    
    for (int i = 0; i < starCnt; ++i) {
      p[0] = rand.nextFloat();
      p[1] = rand.nextFloat();
      p[2] = rand.nextFloat();
      // Shifting by 0.5 centres the cloud, so each coordinate falls in [-0.5, 0.5), a unit cube
      // around the origin.
      p[0] -= 0.5f;
      p[1] -= 0.5f;
      p[2] -= 0.5f;
      geom.setCoordinates(i, p);
      
      // Brightness lies in [0.2, 1.0) and is used for all three channels, so the stars are grey
      // and never black.
      r = 0.2f + (0.8f * rand.nextFloat());
      c[0] = r;
      c[1] = r;
      c[2] = r;
      geom.setColor(i, c);      
    }
    return geom;
  }
  
  
  private Appearance createAppearance() {
    PointAttributes pAttrs = new PointAttributes(2.0f, true);
    Appearance apr = new Appearance();
    
    apr.setPointAttributes(pAttrs);
    return apr;
  }
}
