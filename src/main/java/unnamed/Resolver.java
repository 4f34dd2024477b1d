/*
 * Maps a styleable id and an attribute name to an int.
 */
package unnamed;

public interface Resolver {

    public int resolve( final int styleableId, final String attrName );
}
