/*
 * Exercises the camera side of PluginBridge: which bound use cases a feature needs, how a feature
 * group is resolved against the camera's supported features, quirk lookup by bridge kind,
 * ImageReader wrapping, a completer that can be set only once, and collection of a suspended value
 * flow. Each test builds a bridge from a kind number and a delegate object and checks only public
 * fields and return values. Quirks live in the static CameraQuirks.registry, which is cleared
 * after every test so that one test's quirks cannot change another test's delegate lookup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.os.Looper;
import android.view.Surface;
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
  /**
   * hdr and hdr2 share one feature type but are distinct objects. The resolver tests expect at
   * most one of them in a group, so requiring both is unsupported, and hdr2 is left out once hdr
   * is already in.
   */
  CameraFeature hdr = new CameraFeature(FeatureType.DYNAMIC_RANGE);
  CameraFeature hdr2 = new CameraFeature(FeatureType.DYNAMIC_RANGE);
  CameraFeature fps = new CameraFeature(FeatureType.FPS_RANGE);
  CameraFeature jpeg = new CameraFeature(FeatureType.IMAGE_FORMAT);
  CameraFeature quality = new CameraFeature(FeatureType.RECORDING_QUALITY);
  CameraFeature stab = new StabilizationFeature(StabilizationMode.PREVIEW);
  /**
   * A plain video-capture use case, used to satisfy the features that demand VIDEO_CAPTURE.
   */
  CameraUseCase video = new CameraUseCase(UseCaseKind.VIDEO_CAPTURE);

  @After
  public void clearQuirks() {
    CameraQuirks.registry.quirks.clear();
  }

  /**
   * Returns the requiredUsage text of the conflict PluginBridge reports, or null when the given
   * use cases satisfy the feature. It also asserts that the conflict names the same feature
   * object, so a conflict reported for the wrong feature fails here rather than as a text
   * mismatch.
   */
  static String usage(CameraFeature f, CameraUseCase... ucs) {
    FeatureConflict c = PluginBridge.checkUseCaseConflict(f, Arrays.asList(ucs));
    if (c != null) assertSame(f, c.feature);
    return c == null ? null : c.requiredUsage;
  }

  @Test
  public void conflictNamesMissingUseCases() {
    // The expected text for features that any of preview, video capture or analysis can satisfy.
    String any = "PREVIEW or VIDEO_CAPTURE or IMAGE_ANALYSIS";
    // A still capture alone does not count: dynamic range still asks for preview or video, and in
    // the next line an image format asks for capture even when a preview is bound.
    assertEquals("PREVIEW or VIDEO_CAPTURE", usage(hdr, new StillCaptureUseCase()));
    assertEquals("IMAGE_CAPTURE", usage(jpeg, new PreviewUseCase()));
    assertEquals("VIDEO_CAPTURE", usage(quality));
    // The mode changes the requirement: ON needs video capture, while PREVIEW (stab) accepts any
    // of the three use cases shown in "any".
    assertEquals("VIDEO_CAPTURE", usage(new StabilizationFeature(StabilizationMode.ON)));
    assertEquals(any, usage(fps, new StillCaptureUseCase()));
    assertEquals(any, usage(stab));
  }

  @Test
  public void boundUseCasesSatisfyFeatures() {
    assertNull(usage(hdr, video));
    // One matching use case among several is enough; the preview alongside the still capture does
    // no harm.
    assertNull(usage(jpeg, new PreviewUseCase(), new StillCaptureUseCase()));
    assertNull(usage(quality, video));
    assertNull(usage(new StabilizationFeature(StabilizationMode.ON), video));
    assertNull(usage(fps, new AnalysisUseCase()));
    assertNull(usage(stab, new PreviewUseCase()));
    // OFF needs no use case, so an empty use-case list still gives no conflict.
    assertNull(usage(new StabilizationFeature(StabilizationMode.OFF)));
  }

  /**
   * The camera reports hdr, hdr2, fps, quality and stab as supported, leaving jpeg out, and the
   * query binds only a preview use case. Candidates are copied into a mutable ArrayList so the
   * resolver gets a list it can change.
   */
  ResolutionResult resolve(Set<CameraFeature> required, CameraFeature... candidates) {
    CameraInfoState info = new CameraInfoState(Set.of(hdr, hdr2, fps, quality, stab));
    FeatureQuery query = new FeatureQuery(required, List.of(new PreviewUseCase()));
    return new PluginBridge(0, info).resolveFeatureGroup(
        query, new ArrayList<>(Arrays.asList(candidates)), 0, new ArrayList<>());
  }

  @Test
  public void resolvesRequiredPlusSupportedCandidatesInOrder() {
    // Trace: hdr is required and comes first; hdr2 is dropped next to hdr; fps is kept; jpeg is
    // not supported by the camera; quality needs VIDEO_CAPTURE, which a preview-only query lacks;
    // stab in PREVIEW mode is kept. The result is therefore hdr, fps, stab.
    ResolvedGroup group = (ResolvedGroup) resolve(Set.of(hdr), hdr2, fps, jpeg, quality, stab);
    // Copying the set into a list compares order as well as content, so target must keep the order
    // in which features were added.
    assertEquals(List.of(hdr, fps, stab), new ArrayList<>((Set<?>) group.features.target));
  }

  @Test
  public void unsupportedWhenRequiredSetFails() {
    // Each case fails for a different reason: two features of one type, a feature the camera does
    // not support, and a feature whose use case is not bound.
    assertSame(UnsupportedGroup.INSTANCE, resolve(Set.of(hdr, hdr2), fps));
    assertSame(UnsupportedGroup.INSTANCE, resolve(Set.of(jpeg), fps));
    assertSame(UnsupportedGroup.INSTANCE, resolve(Set.of(quality), fps));
  }

  @Test
  public void quirkDelegates() {
    ExtraCroppingQuirk crop = new ExtraCroppingQuirk();
    CloseCameraDeviceOnCameraGraphCloseQuirk closeQuirk =
        new CloseCameraDeviceOnCameraGraphCloseQuirk();
    CameraQuirks.registry.quirks.addAll(List.of(closeQuirk, crop));
    // The kind chooses the quirk class: 25 finds the cropping quirk and 4 the close-device quirk,
    // whatever order they were registered in.
    assertSame(crop, new PluginBridge(25).delegate);
    assertSame(closeQuirk, new PluginBridge(4).delegate);
    CameraQuirks.registry.quirks.clear();
    // With the registry empty, both kinds get a null delegate instead of throwing.
    assertNull(new PluginBridge(25).delegate);
    assertNull(new PluginBridge(4).delegate);
  }

  /**
   * Locking and posting a canvas hands one new frame to the reader behind the surface.
   */
  static void draw(Surface surface) {
    surface.unlockCanvasAndPost(surface.lockCanvas(null));
  }

  @Test
  public void readsImagesThroughReader() {
    // A 4×3 RGBA reader that holds up to 3 images; the first assertion checks that the bridge
    // reports these same values.
    ImageReader reader = ImageReader.newInstance(4, 3, PixelFormat.RGBA_8888, 3);
    PluginBridge bridge = new PluginBridge(0, new ImageReaderWrapper(reader));
    assertEquals(List.of(4, 3, PixelFormat.RGBA_8888, 3), List.of(bridge.getWidth(),
        bridge.getHeight(), bridge.getImageFormat(), bridge.getMaxImages()));
    assertSame(reader.getSurface(), bridge.getSurface());
    // Nothing has been drawn yet, so both acquire calls must return null rather than throw.
    assertNull(bridge.acquireNextImage());
    assertNull(bridge.acquireLatestImage());
    List<ImageReaderSource> seen = new ArrayList<>();
    // Runnable::run delivers the callback on the calling thread. The assertion below expects the
    // listener to receive the bridge itself, not the underlying reader.
    bridge.addListener(seen::add, Runnable::run);
    draw(bridge.getSurface());
    // The reader posts its image-available callback to the main looper, so nothing reaches the
    // listener until the looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(bridge), seen);
    // The acquired image comes back as a ResizedImage whose size matches the reader and whose
    // timestamp is 1 for the first frame.
    ResizedImage image = (ResizedImage) bridge.acquireNextImage();
    assertEquals(List.of(4, 3, 1L), List.of(image.getWidth(), image.getHeight(),
        image.getInfo().getTimestamp()));
    assertSame(ImageTags.EMPTY, image.getInfo().tags);
    // The first image stays open, so it still counts toward the reader's limit of 3 while two more
    // frames arrive.
    draw(bridge.getSurface());
    draw(bridge.getSurface());
    // acquireLatestImage skips to the newest frame, giving timestamp 3 rather than 2.
    assertEquals(3L, bridge.acquireLatestImage().getInfo().getTimestamp());
    bridge.release();
    bridge.close();
    // After release and close, the wrapped reader refuses further acquires with
    // IllegalStateException.
    assertThrows(IllegalStateException.class, bridge::acquireNextImage);
  }

  @Test
  public void closeOnErrorClosesReader() {
    ImageReader reader = ImageReader.newInstance(2, 2, PixelFormat.RGBA_8888, 1);
    // closeOnError must close the reader it wraps; the reader's own acquire then throws.
    new PluginBridge(0, new ImageReaderWrapper(reader)).closeOnError(new RuntimeException());
    assertThrows(IllegalStateException.class, reader::acquireNextImage);
  }

  @Test
  public void futureResultSetsOnce() {
    ChainState state = new ChainState();
    PluginBridge bridge = new PluginBridge(0, state);
    Completer completer = new Completer();
    // The returned description starts with "FutureChain[", and the completer is stored in the
    // shared ChainState.
    assertTrue(((String) bridge.setFutureResult(completer)).startsWith("FutureChain["));
    assertSame(completer, state.completer);
    // A second completer is rejected with IllegalStateException, so the result can be set only
    // once.
    assertThrows(IllegalStateException.class, () -> bridge.setFutureResult(new Completer()));
  }

  /**
   * The upstream flow emits "a" and "b" through whatever collector the bridge gives it and then
   * returns outcome; the block records each value it receives in got.
   */
  static Object run(Object outcome, List<Object> got) {
    ValueFlow upstream = (c, r) -> {
      c.emit("a", r);
      c.emit("b", r);
      return outcome;
    };
    return new PluginBridge(0, upstream).runSuspended((v, r) -> got.add(v), null);
  }

  @Test
  public void runSuspendedPassesValuesAndSuspension() {
    List<Object> got = new ArrayList<>();
    // The suspension marker is passed through unchanged, and both values still reach the block in
    // order.
    assertSame(SuspendState.COROUTINE_SUSPENDED, run(SuspendState.COROUTINE_SUSPENDED, got));
    assertEquals(List.of("a", "b"), got);
  }

  @Test
  public void runSuspendedMapsOtherOutcomesToUnit() {
    // Any outcome other than the marker, here a plain string, becomes UnitResult.INSTANCE.
    assertSame(UnitResult.INSTANCE, run("done", new ArrayList<>()));
  }
}
