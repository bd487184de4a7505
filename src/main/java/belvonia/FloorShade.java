/*
 * Builds one textured vertical panel hanging from y = 0 down to y = -corr along one edge of a
 * square of edge side centred on the y axis. nSide picks the edge, and every panel maps the loaded
 * image with the same texture coordinates.
 */
package belvonia;

import com.sun.j3d.utils.image.TextureLoader;

import javax.media.j3d.Appearance;
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.swing.JPanel;
import javax.vecmath.Point3d;
import javax.vecmath.TexCoord2f;

class FloorShade extends Shape3D {
  private Geometry mGeom;
  private Appearance mApr;
  
  public FloorShade(int nSide, double side, double corr, JPanel panel) {
    mGeom = createGeometry(nSide, side, corr);
    mApr = createAppearance(panel);    
    setAppearance(mApr);
    setGeometry(mGeom);
  }

  /**
   * creates floor side
   * 
   * @param nSide - number of side to create (0..3)
   * @param side - side size
   * @param corr - height of side
   */
  private Geometry createGeometry(int nSide, double side, double corr) {
    QuadArray qArr;
    int vi = 0; // v index counter
    
    qArr = new QuadArray(4, GeometryArray.COORDINATES |
        GeometryArray.TEXTURE_COORDINATE_2);
    
    Point3d p = new Point3d();
    TexCoord2f tcoord = new TexCoord2f();
    
    // An nSide outside 0 to 3 sets no coordinates. Each case lists top, bottom, bottom, top
    // corners, counter-clockwise seen from outside, so each panel faces away from the centre. For
    // example, case 1 with side 2 and corr 0.5 sits at x = 1, spans z from 1 to -1 and y from 0 to
    // -0.5.
    switch (nSide) {
      case 1: // right side
      {
        p.set(side/2, 0.0, side/2);
        qArr.setCoordinate(vi++, p);
        p.set(side/2, -corr, side/2);
        qArr.setCoordinate(vi++, p);
        p.set(side/2, -corr, -side/2);
        qArr.setCoordinate(vi++, p);
        p.set(side/2, 0.0, -side/2);
        qArr.setCoordinate(vi++, p);
        break;
      }
      case 2: // back side reflected
      {
        p.set(side/2, 0.0, -side/2);
        qArr.setCoordinate(vi++, p);
        p.set(side/2, -corr, -side/2);
        qArr.setCoordinate(vi++, p);
        p.set(-side/2, -corr, -side/2);
        qArr.setCoordinate(vi++, p);
        p.set(-side/2, 0.0, -side/2);
        qArr.setCoordinate(vi++, p);
        break;
      }
      case 3: // left side
      {
        p.set(-side/2, 0.0, -side/2);
        qArr.setCoordinate(vi++, p);
        p.set(-side/2, -corr, -side/2);
        qArr.setCoordinate(vi++, p);
        p.set(-side/2, -corr, side/2);
        qArr.setCoordinate(vi++, p);
        p.set(-side/2, 0.0, side/2);
        qArr.setCoordinate(vi++, p);
        break;
      }
      case 0: // front side reflected
      {
        p.set(-side/2, 0.0, side/2);
        qArr.setCoordinate(vi++, p);
        p.set(-side/2, -corr, side/2);
        qArr.setCoordinate(vi++, p);
        p.set(side/2, -corr, side/2);
        qArr.setCoordinate(vi++, p);
        p.set(side/2, 0.0, side/2);
        qArr.setCoordinate(vi++, p);
        break;
      }
    }
    
    // The vertex order is the same in every case, so one mapping fits all: top corners get v = 1
    // and bottom corners v = 0, which keeps the image upright with its left edge at the first
    // corner.
    vi = 0;
    tcoord.set(0.0f, 1.0f);
    qArr.setTextureCoordinate(0, vi++, tcoord);
    tcoord.set(0.0f, 0.0f);
    qArr.setTextureCoordinate(0, vi++, tcoord);
    tcoord.set(1.0f, 0.0f);
    qArr.setTextureCoordinate(0, vi++, tcoord);
    tcoord.set(1.0f, 1.0f);
    qArr.setTextureCoordinate(0, vi++, tcoord);
    return qArr;
  }
  
  
  private Appearance createAppearance(JPanel panel) {
    Appearance apr = new Appearance();
    // The path is resolved against the working directory, and the panel is passed as the image
    // observer.
    TextureLoader loader = new TextureLoader("src/pics/logo_big.png", panel);
    loader.getImage();
    apr.setTexture(loader.getTexture());
    return apr;
  }
}
