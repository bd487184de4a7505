/*
 * Builds a lamp subgraph from four cones, each in its own TransformGroup: a post, a shade, a flat
 * disc and a glowing bulb. One outer group places them all at (x, y, z). An unmirrored lamp also
 * gets a downward spotlight; a mirrored one is flipped in y to form an unlit reflection below its
 * position.
 */
package belvonia;

import com.sun.j3d.utils.geometry.Cone;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Material;
import javax.media.j3d.SpotLight;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Matrix4d;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

/**
 * Implements some lamp for illumination of the cube in scene
 */
class Lamp {
  private BranchGroup mBrGrp = new BranchGroup();

  public BranchGroup getBrGrp() {
    return mBrGrp;
  }

  /**
   * 
   * @param x cone coordinates X
   * @param y cone coordinates Y
   * @param z cone coordinates Z
   * @param rad radius of lamp base
   * @param height of lamp
   * @param mirrored - creates non-enlightened lamp (false - default)
   */
  public Lamp(double x, double y, double z, double rad, double height, boolean mirrored) {
    Cone basis = new Cone((float) rad, (float) height, Cone.GENERATE_NORMALS, null);
    Cone base = new Cone((float) rad * 2.0f, (float) rad, Cone.GENERATE_NORMALS, null);
    Cone disc = new Cone((float) rad * 2.0f, 0.0f, Cone.GENERATE_NORMALS, null);
    Cone light = new Cone((float) rad, (float) rad/2, Cone.GENERATE_NORMALS, null);
    Vector3d vect = new Vector3d(x, y, z);
    Transform3D trans = new Transform3D();
    Transform3D trans2 = new Transform3D();
    TransformGroup tg1 = new TransformGroup();
    TransformGroup tg2 = new TransformGroup();
    TransformGroup tg3 = new TransformGroup();
    TransformGroup tg4 = new TransformGroup();
    TransformGroup tga = new TransformGroup(); // transform group all
    ColoringAttributes colAttr = new ColoringAttributes();
    Appearance app1 = new Appearance();
    Appearance app2 = new Appearance();
    Appearance app3 = new Appearance();
    Appearance app4 = new Appearance();
    Material mat1 = new Material();
    Material mat2 = new Material();
    Material mat4 = new Material();

    tg1.addChild(basis);
    tg2.addChild(base);
    tg3.addChild(disc);
    tg4.addChild(light);
    tga.addChild(tg1);
    tga.addChild(tg2);
    tga.addChild(tg3);
    tga.addChild(tg4);
    mBrGrp.addChild(tga);
    // Java 3D cones are centred on the origin along y, so lifting the post by height/2 makes it
    // stand from 0 up to height. The shade, rad tall, is centred at height.
    vect.set(0.0, height/2.0, 0.0);
    trans.setTranslation(vect);
    tg1.setTransform(trans);
    vect.set(0.0, height, 0.0);
    trans.setTranslation(vect);
    tg2.setTransform(trans);
    // The disc sits 0.01 below the shade's bottom face at height - rad/2, so the two surfaces are
    // not coplanar.
    vect.set(0.0, height - rad/2.0 - 0.01, 0.0);
    trans.setTranslation(vect);
    tg3.setTransform(trans);
    vect.set(0.0, height - height/20.0, 0.0);
    // rotX resets the translation, so it must come before setTranslation; the half-turn about x
    // points the bulb cone downward.
    trans.rotX(Math.PI);
    trans.setTranslation(vect);
    tg4.setTransform(trans);
 
    if (!mirrored) {
      SpotLight lt = new SpotLight();
      // The light sits a tenth of the height above the lamp top and shines straight down. Its
      // bounds sphere of radius 20 is centred there.
      Point3d pt = new Point3d(0.0f, (float) (height + height/10), 0.0f);
      
      lt.setPosition((float) pt.getX(), (float) pt.getY(), (float) pt.getZ());
      lt.setInfluencingBounds(new BoundingSphere(pt, 20.0));
      lt.setSpreadAngle((float) Math.PI/2);
      lt.setDirection(0.0f, -1.0f, 0.0f);
      lt.setConcentration(2.0f);
      tga.addChild(lt);
    }
    
    vect.set(x, y, z);
    // Clears the bulb's rotation still held in trans.
    trans.setIdentity();
    trans.setTranslation(vect);
    if (mirrored) { // mirror "direct" lamp for underline
      Matrix4d transMtrx = new Matrix4d();

      trans.get(transMtrx);
      // Negating M11 scales y by -1 and leaves the translation as it is, so a lamp of height 1
      // placed at y = 0 hangs from 0 down to -1.
      transMtrx.setM11(-transMtrx.getM11());
      trans.set(transMtrx);
    }
    tga.setTransform(trans);

    mat1.setAmbientColor(0.0f, 0.2f, 0.0f);
    mat1.setDiffuseColor(0.0f, 1.0f, 0.0f);
    mat1.setShininess(128.0f);
    app1.setMaterial(mat1);
    basis.setAppearance(app1);
    
    mat2.setAmbientColor(0.2f, 0.0f, 0.0f);
    mat2.setDiffuseColor(1.0f, 0.0f, 0.0f);
    mat2.setShininess(128.0f);
    app2.setMaterial(mat2);
    base.setAppearance(app2);
    
    colAttr.setColor(0.8f, 0.0f, 0.0f);
    // The disc gets flat red coloring and no Material, so it is drawn unlit.
    app3.setColoringAttributes(colAttr);
    disc.setAppearance(app3);
    
    // The emissive white makes the bulb look lit whatever lights reach it.
    mat4.setEmissiveColor(1.0f, 1.0f, 1.0f);
    app4.setMaterial(mat4);
    light.setAppearance(app4);
    
    // Compiled only after all children and transforms are set, because no capability bits are
    // granted for later changes.
    mBrGrp.compile();
  }
}
