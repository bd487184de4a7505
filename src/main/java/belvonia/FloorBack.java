/*
 * Builds one flat dark-blue square at height floor, with edge side and centred on the y axis,
 * coloured per vertex only.
 */
package belvonia;

import javax.media.j3d.Appearance;
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;

/**
 * quadrilateral backing of the floor - dresses all cube
 */
class FloorBack extends Shape3D {
  private Geometry mGeom;
  private Appearance mApr;
  
  public FloorBack(double side, double corr, double floor) {
    mGeom = createGeometry(side, corr, floor);
    mApr = createAppearance();    
    setAppearance(mApr);
    setGeometry(mGeom);
  }

  
  private Geometry createGeometry(double side, double corr, double floor) {
    QuadArray qArr;
    int vi = 0; // v index counter
    // Half the edge: side 4 puts the corners at x and z of plus or minus 2.
    double sd = side/2;
    
    qArr = new QuadArray(4, GeometryArray.COORDINATES | GeometryArray.COLOR_3);
    
    Point3d p = new Point3d();
    Color3f bcol = new Color3f(0.0f, 0.0f, 0.3f);
    // Corners run clockwise seen from above, so with Java 3D's default back-face culling the
    // square shows only from below.
    p.set(-sd, floor, sd);
    qArr.setColor(vi, bcol);
    qArr.setCoordinate(vi++, p);
    p.set(-sd, floor, -sd);
    qArr.setColor(vi, bcol);
    qArr.setCoordinate(vi++, p);
    p.set(sd, floor, -sd);
    qArr.setColor(vi, bcol);
    qArr.setCoordinate(vi++, p);
    p.set(sd, floor, sd);
    qArr.setColor(vi, bcol);
    qArr.setCoordinate(vi++, p);
    return qArr;
  }
  
  
  private Appearance createAppearance() {
    // With no Material, lighting is off and the vertex colour is drawn unshaded.
    return new Appearance();
  }
  
}
