// Stand-in for Realm Java's io.realm.exceptions.RealmPrimaryKeyConstraintException: thrown when an
// object is created with a primary key value that another object of its class already holds.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
