// Stand-in for CameraX's quirk of the same name, which Google's own repository alone serves.
package androidx.camera.camera2.compat.quirk;

public class ExtraCroppingQuirk {
}
