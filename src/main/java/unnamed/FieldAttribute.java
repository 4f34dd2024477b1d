/*
 * Attributes a field can carry: indexed, primary key or required.
 */
package unnamed;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED,
}
