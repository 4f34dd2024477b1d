/*
 * Holds scene state in public fields: children starts empty, layer and scale start at 1, and the
 * three flags start false.
 */
package unnamed;

public class SceneNode extends BaseConstraintItem {
    public final ObjectList<ConstraintWidget> children = new ObjectList<ConstraintWidget>();

    public int layer = 1;
    public ConstraintWidget parent;
    public float scale = 1f;
    public float speed;

    public boolean active;
    public boolean dirty;
    public boolean locked;


    public SceneNode(String id) {
        super(id);
    }
}
