package unnamed;

/** An InstanceProvider whose get() gives a Context. */
public interface ContextProvider extends InstanceProvider {
}
