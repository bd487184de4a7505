package belvonia;

import javax.media.j3d.Appearance;
import javax.media.j3d.Geometry;
import javax.media.j3d.Material;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

/**
 * irregular square panes on a side of cube - for read player`s face.
 */
class CubeSide extends Shape3D {
  private Geometry mGeom;
  private Appearance mApr;
  
  public CubeSide(int nSide) {
    mGeom = createGeometry(nSide);
    mApr = createAppearance(nSide);
    setGeometry(mGeom);
    setAppearance(mApr);
  }

  /**
   * @param nSide number of side to be created
   */
  private Geometry createGeometry(int nSide) {
    QuadArray qArr;
    int vi = 0;
    // Each side is a 7 by 7 grid of panes, and the eye positions in isEye assume indices 0 to 6.
    int gridSize = 7;
    Color3f paneColor = new Color3f(1.0f, 1.0f, 0.0f);
    Color3f eyeColor = new Color3f(0.0f, 0.0f, 0.0f); // eye square color
    Color3f thisColor;
    Vector3f normV = new Vector3f(0.0f, 0.0f, 1.0f);
    
    // Four vertices per pane give 7 * 7 * 4 = 196 vertices, which the loop fills exactly.
    qArr = new QuadArray(gridSize * gridSize * 4,
        QuadArray.COORDINATES | QuadArray.COLOR_3 | QuadArray.NORMALS);
 
    Point3d p = new Point3d();
    // Panes span -1 to 1, so each is 2/7 wide; for x = 3 the pane runs from -1 + 6/7 to -1 + 8/7,
    // which straddles the centre.
    double sqside = 2.0/gridSize;
    for (int y = 0; y < gridSize; ++y) {
      double sqy = -1.0 + y * sqside;
      for (int x = 0; x < gridSize; ++x) {
        double sqx = -1.0 + x * sqside;
        thisColor = isEye(nSide, x, y) ? eyeColor : paneColor;
        
        // The corners go counter-clockwise seen from +z, which matches the normal, so the front
        // face points toward +z.
        p.set(sqx, sqy, 0.0);
        qArr.setColor(vi, thisColor);
        qArr.setNormal(vi, normV);
        qArr.setCoordinate(vi++, p);
        
        p.set(sqx + sqside, sqy, 0.0);
        qArr.setColor(vi, thisColor);
        qArr.setNormal(vi, normV);
        qArr.setCoordinate(vi++, p);

        p.set(sqx + sqside, sqy + sqside, 0.0);
        qArr.setColor(vi, thisColor);
        qArr.setNormal(vi, normV);
        qArr.setCoordinate(vi++, p);
        
        p.set(sqx, sqy + sqside, 0.0);
        qArr.setColor(vi, thisColor);
        qArr.setNormal(vi, normV);
        qArr.setCoordinate(vi++, p);
      } // for: x
    } // for: y
    return qArr;
  }
  
  // cube player`s eyes coordinates for 6 sides
  private boolean isEye(int side, int x, int y) {
    // Sides outside 1 to 6 fall through and get no eyes.
    switch (side) {
      case 1: // side 1 - side with single central eye
      {
        if (x == 3 && y == 3) return true;
        break;
      }
      case 2: // side 2 - two eyes in opposite corners
      {
        if ((x == 1 && y == 1) || (x == 5 && y == 5)) return true;
        break;
      }
      case 3: // side 3 - side with diagonal eyes
      { 
        if ((x == 1 && y == 1) || (x == 3 && y == 3) || (x == 5 && y == 5))
          return true;
        break;    
      }
      case 4: // side 4 - eyes in the four corners
      { 
        if ((x == 1 && y == 1) ||
            (x == 1 && y == 5) ||
            (x == 5 && y == 1) ||
            (x == 5 && y == 5))
          return true;
        break;
      }
      case 5: // side 5 - eyes in the four corners and the center
      {
        if ((x == 1 && y == 1) ||
            (x == 1 && y == 5) ||
            (x == 3 && y == 3) ||
            (x == 5 && y == 1) ||
            (x == 5 && y == 5))
          return true;
        break;
      }
      case 6: // side 6 - two rows of three eyes
      {
        if ((x == 1 && y == 1) ||
            (x == 1 && y == 5) ||
            (x == 1 && y == 3) ||
            (x == 5 && y == 3) ||
            (x == 5 && y == 1) ||
            (x == 5 && y == 5))
          return true;
        break;
      }
    } // switch
    return false;
  }
  
  private Appearance createAppearance(int nSide) {
    Appearance apr = new Appearance();
    Material mat = new Material();
    Color3f color = new Color3f();
    
    // Sides outside 1 to 6 keep the black default ambient color.
    switch (nSide) {
      case 1: {
        color.set(0.3f, 0.f, 0.f);
        break;
      }
      case 2: {
        color.set(0.0f, 0.3f, 0.f);
        break;
      }
      case 3: {
        color.set(0.0f, 0.0f, 0.3f);
        break;
      }
      case 4: {
        color.set(0.3f, 0.3f, 0.f);
        break;
      }
      case 5: {
        color.set(0.0f, 0.3f, 0.3f);
        break;
      }
      case 6: {
        color.set(0.3f, 0.0f, 0.3f);
        break;
      }
    } // switch
    
    mat.setAmbientColor(color); // dark content of the cube
    apr.setMaterial(mat);
    
    return apr;
  }
}
