package unnamed;

/** The Activity that the host app attaches to the plug-in. */
public interface ActivityBinding {
}
