/*
 * Continuation for PreferencesRepository.load. On resume it keeps the result, sets the sign bit of
 * label, and calls load again with this continuation so load can carry on.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final PreferencesRepository repository;

  public TaskContinuation(PreferencesRepository repository, ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    int i = this.label;
    int i2 = Integer.MIN_VALUE;
    this.result = obj;
    this.label = i | i2;
    return this.repository.load(this);
  }
}
