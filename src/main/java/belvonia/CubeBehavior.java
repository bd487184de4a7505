/*
 * A Java 3D behavior that, once initialized, wakes whenever the given TransformGroup's transform
 * changes and then only re-arms that same wakeup.
 */
package belvonia;

import java.util.Enumeration;

import javax.media.j3d.Behavior;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.WakeupOnTransformChange;

class CubeBehavior extends Behavior {
  private TransformGroup mTfGrp;
  private WakeupOnTransformChange mWakeUp;
  
  // ----- public methods -----
  
  public void setTg(TransformGroup tg) {
    mTfGrp = tg;    
  }
  
  CubeBehavior(TransformGroup tg) {
    mTfGrp = tg;
  }
  
  
  @Override
  public void initialize() {
    mWakeUp = new WakeupOnTransformChange(mTfGrp);
    wakeupOn(mWakeUp);
  }

  
  @Override
  @SuppressWarnings("unchecked")
  public void processStimulus(Enumeration criteria) {
    // Re-arming is needed because a wakeup condition fires once.
    wakeupOn(mWakeUp);
  }
}
