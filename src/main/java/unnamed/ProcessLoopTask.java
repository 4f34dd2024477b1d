/*
 * Holds a release target, entities, a record and an id. When a transaction runner calls it, it
 * forwards them to releaseTarget.updateState and returns null.
 */
package unnamed;

public final class ProcessLoopTask implements TransactionRunner.Callback2 {
  public final ReleaseTarget releaseTarget;
  public final Iterable entities;
  public final EntityRecord entityRecord;
  public final long id;

  public ProcessLoopTask(
      ReleaseTarget releaseTarget, Iterable entities, EntityRecord entityRecord, long id) {
      this.releaseTarget = releaseTarget;
      this.entities = entities;
      this.entityRecord = entityRecord;
      this.id = id;
  }

  @Override
  public final Object call() {
      releaseTarget.updateState(entities, entityRecord, id);
      return null;
  }
}
