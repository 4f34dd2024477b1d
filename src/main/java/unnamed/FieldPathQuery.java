/*
 * Resolves a field path, given as a list of names, against a Realm Table. It does this by
 * following link columns from one table to the next. Each name is looked up in the current table.
 * Every name but the last must pass verifyInternalColumnType and then moves the lookup to that
 * link's target table. The last table name, field name, column type and the column index from each
 * step all go to setCompilationResults.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FieldPathQuery extends RealmFieldQuery {
    /**
     * This is the table where the first name of the path is looked up.
     */
    public final Table table;

    public FieldPathQuery(Table table, String fieldDescription, Set<RealmFieldType> fieldAllowedTypes, Set<RealmFieldType> whereMethodAllowedTypes) {
        super(fieldDescription, fieldAllowedTypes, whereMethodAllowedTypes);
        this.table = table;
    }

    @Override
    public void resolveFieldPath(List<String> fieldDescriptor) {
        int numDescriptors = fieldDescriptor.size();
        long[] columnIndices = new long[numDescriptors];
        Table lastStageTable = table;
        String tableName = null;
        String fieldName = null;
        RealmFieldType columnType = null;
        for (int i = 0; i < numDescriptors; i++) {
            fieldName = fieldDescriptor.get(i);
            if (fieldName == null || fieldName.length() <= 0) {
                throw new IllegalArgumentException("Invalid query: Field descriptor contains an empty field.  A field description may not begin with or contain adjacent periods ('.').");
            }
            tableName = lastStageTable.getClassName();
            long fieldIndex = lastStageTable.getColumnIndex(fieldName);
            // A negative index means the current table has no column with that name.
            if (fieldIndex < 0L) {
                throw new IllegalArgumentException(String.format(Locale.US, "Invalid query: field '%s' not found in table '%s'.", fieldName, tableName));
            }
            columnType = lastStageTable.getColumnType(fieldIndex);
            // Every field but the last must be a link that leads to the next table
            if (i < numDescriptors - 1) {
                verifyInternalColumnType(tableName, fieldName, columnType);
                lastStageTable = lastStageTable.getLinkTarget(fieldIndex);
            }
            columnIndices[i] = fieldIndex;
        }
        // For ["owner","name"], owner is looked up and checked as a link, and name is then found
        // in owner's target table, giving indices [owner, name]. An empty list skips the loop and
        // passes null names and type with empty arrays.
        setCompilationResults(tableName, fieldName, columnType, columnIndices, new long[numDescriptors]);
    }
}
