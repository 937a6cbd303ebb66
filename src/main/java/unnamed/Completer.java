package unnamed;

/** Completes the future of a chain. */
public final class Completer {
}
