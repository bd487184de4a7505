/*
 * Builds a flat, translucent checkerboard floor in the y = 0 plane from unit quads in alternating
 * blue and white. Each quad has an upward normal and alpha 0.8, and the appearance's transparency
 * mode lets that per-vertex alpha blend.
 */
package belvonia;

import javax.media.j3d.Appearance;
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Material;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Color4f;
import javax.vecmath.Point3d;

class Floor extends Shape3D {
  private Geometry mGeom;
  private Appearance mApr;
  private final int mGridNum = 8; // half-width of the floor grid

  public Floor() {
    mGeom = createGeometry();
    mApr = createAppearance();
    setAppearance(mApr);
    setGeometry(mGeom);
  }
  
  
  private Geometry createGeometry() {
    QuadArray floorArr;
    Color4f white = new Color4f(1.0f, 1.0f, 1.0f, .8f);
    Color4f blue = new Color4f(0.157f, .5f, 1.0f, 0.8f);
    Color4f chooseColor = blue;
   
    // Room for 1040 vertices; the 16 by 16 tile loop fills the first 1024, four per tile.
    floorArr = new QuadArray(4 * 26 * 10, GeometryArray.COORDINATES | QuadArray.COLOR_4 | GeometryArray.NORMALS);
    
    Point3d pt = new Point3d();
    int vertexCnt = 0;
    
    float[] floorNormal = new float[3];
    floorNormal[0] = 0.0f;
    floorNormal[1] = 1.0f;
    floorNormal[2] = 0.0f;
        
      // The grid covers -mGridNum to mGridNum on both x and z at y = 0, one unit per tile.
      for (int i = -mGridNum; i < mGridNum; ++i) {
          for (int j = -mGridNum; j < mGridNum; ++j) {

          // Corners go (j,i), (j,i+1), (j+1,i+1), (j+1,i), counter-clockwise seen from above, so
          // the front face agrees with the +y normal.
          pt.set(j, 0.0, i);
          floorArr.setCoordinate(vertexCnt, pt);
          floorArr.setColor(vertexCnt, chooseColor);
          floorArr.setNormal(vertexCnt++, floorNormal);
          
          pt.set(j, 0.0, i + 1.0);
          floorArr.setCoordinate(vertexCnt, pt);
          floorArr.setColor(vertexCnt, chooseColor);
          floorArr.setNormal(vertexCnt++, floorNormal);

          pt.set(j + 1.0, 0.0, i + 1.0);
          floorArr.setCoordinate(vertexCnt, pt);
          floorArr.setColor(vertexCnt, chooseColor);
          floorArr.setNormal(vertexCnt++, floorNormal);

          pt.set(j + 1.0, 0.0, i);
          floorArr.setCoordinate(vertexCnt, pt);
          floorArr.setColor(vertexCnt, chooseColor);
          floorArr.setNormal(vertexCnt++, floorNormal);
          
          
          chooseColor = (chooseColor == blue) ? white : blue;
        }
        // Each row has 16 tiles, an even count, so the per-tile flips end on the colour the row
        // began with. This extra flip starts the next row on the other colour: row -8 starts blue
        // and row -7 starts white, which gives the checkerboard.
        chooseColor = (chooseColor == blue) ? white : blue;
      }

    return floorArr;
  } // private Geometry
  
  
  private Appearance createAppearance() {
    Appearance appearance = new Appearance();
    Material material = new Material();
    // A transparency value of 0 adds no fading of its own, but a mode other than NONE is what lets
    // the 0.8 vertex alpha take effect.
    TransparencyAttributes tra = new TransparencyAttributes(TransparencyAttributes.NICEST, 0.0f);

    appearance.setMaterial(material);
    appearance.setTransparencyAttributes(tra);
    return appearance;
  }
}
