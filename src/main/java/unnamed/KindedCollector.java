/*
 * Forwards each emitted value and its completion handle to the wrapped collector, and returns
 * whatever the collector returns.
 */
package unnamed;

/** Kind 2: hands each value on to the collector. */
public final class KindedCollector implements ValueCollector {
  public final int kind;
  public final ValueCollector collector;

  public KindedCollector(int kind, ValueCollector collector) {
    this.kind = kind;
    this.collector = collector;
  }

  @Override
  public Object emit(Object value, ResumeHandle completion) {
    return collector.emit(value, completion);
  }
}
