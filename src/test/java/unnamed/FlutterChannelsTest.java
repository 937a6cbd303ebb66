/*
 * Exercises PluginBridge as a Flutter binary messenger and as the handler behind several channels:
 * routing and replacing message handlers, platform-view disposal, content sensitivity, back
 * gestures, process-text calls, pointer icons, accessibility messages, localized strings and SQL
 * result forwarding. One messenger bridge is shared within each test, and channel bridges built
 * with it receive the messages that send writes to it. Rec collects results in got: successes as
 * they are, errors as a [code, message, details] list, and notImplemented as a string.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.PointerIcon;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.window.BackEvent;

import io.flutter.view.a;
import io.flutter.view.e;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {
  Application app = RuntimeEnvironment.getApplication();
  PluginBridge messenger = new PluginBridge(0, new MessengerDelegate());
  List<Object> got = new ArrayList<>();

  class Rec implements CallResult {
    public void success(Object r) { got.add(r); }
    public void error(String c, String m, Object d) { got.add(Arrays.asList(c, m, d)); }
    public void notImplemented() { got.add("notImplemented"); }
  }

  /**
   * Sends the text as UTF-8 bytes and returns the decoded reply. "none" remains only if no reply
   * is delivered before sendBinaryMessageWithReply returns, and a null reply stays null.
   */
  String send(String channel, String json) {
    String[] reply = {"none"};
    messenger.sendBinaryMessageWithReply(channel, ByteBuffer.wrap(json.getBytes(UTF_8)),
        r -> reply[0] = r == null ? null : UTF_8.decode(r).toString());
    return reply[0];
  }

  @Test
  public void messengerRoutesToChannelHandler() {
    // The handler echoes the message buffer back as its reply, so sending "hi" returns "hi".
    messenger.setMessageHandler("c", (m, r) -> r.reply(m));
    assertEquals("hi", send("c", "hi"));
    // Setting a handler for "c" again replaces the echo handler; the new one records the text and
    // never replies, which suits sendBinaryMessage because that call passes no reply callback.
    messenger.setMessageHandlerWithCallback("c", (m, r) -> got.add(UTF_8.decode(m).toString()), null);
    messenger.sendBinaryMessage("c", ByteBuffer.wrap("x".getBytes(UTF_8)));
    assertEquals(Arrays.asList("x"), got);
    messenger.setMessageHandler("c", null);
    // With the handler removed a reply is still delivered, and it is null, not "none".
    assertNull(send("c", "hi"));
    KindedTask first = new KindedTask(14);
    // replaceHandler returns the handler it displaces: null the first time, then the first task.
    assertNull(messenger.replaceHandler(first));
    assertSame(first, messenger.replaceHandler(new KindedTask(14)));
  }

  @Test
  public void platformViewsChannelDisposesView() {
    // Kind 22 serves "flutter/platform_views_2"; the registry is set as delegate after
    // construction, before any message is sent.
    PluginBridge bridge = new PluginBridge(messenger, 22);
    PlatformViewRegistry registry = new PlatformViewRegistry();
    registry.viewContainers.put(3, new Object());
    bridge.delegate = registry;
    // dispose replies "[null]" and removes container 3, and the test also expects the "unknown
    // platform view" log line for id 3.
    assertEquals("[null]", send("flutter/platform_views_2", "{\"method\":\"dispose\",\"args\":3}"));
    assertTrue(registry.viewContainers.indexOfKey(3) < 0);
    assertEquals("Disposing unknown platform view with id: 3",
        ShadowLog.getLogsForTag("PlatformViewsController2").get(0).msg);
    // Methods the channel does not handle, such as create, get a null reply.
    assertNull(send("flutter/platform_views_2", "{\"method\":\"create\",\"args\":3}"));
  }

  @Test
  public void sensitiveContentChannelSetsSensitivity() {
    PluginBridge bridge = new PluginBridge(messenger, 28);
    View view = new View(app);
    bridge.delegate = view;
    // The argument 1 is expected to set the view to CONTENT_SENSITIVITY_SENSITIVE.
    assertEquals("[null]", send("flutter/sensitivecontent",
        "{\"method\":\"SensitiveContent.setContentSensitivity\",\"args\":1}"));
    assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, view.getContentSensitivity());
  }

  @Test
  public void backGestureChannelAndEventMap() {
    // Only built so that it registers the back-gesture channel on the messenger; the bridge itself
    // is not kept.
    new PluginBridge(messenger, 0);
    assertEquals("[null]", send("flutter/backgesture", "{\"method\":\"startBackGesture\"}"));
    // The map holds touchOffset as [x, y], progress and swipeEdge, taken from the event.
    HashMap map = PluginBridge.backEventToMap(new BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT));
    assertEquals(Arrays.asList(1f, 2f), map.get("touchOffset"));
    assertEquals(0.5f, map.get("progress"));
    assertEquals(BackEvent.EDGE_RIGHT, map.get("swipeEdge"));
    // A NaN x gives a touchOffset key whose value is null, rather than no key at all.
    map = PluginBridge.backEventToMap(new BackEvent(Float.NaN, 2f, 0f, BackEvent.EDGE_LEFT));
    assertTrue(map.containsKey("touchOffset"));
    assertNull(map.get("touchOffset"));
  }

  @Test
  public void processTextCalls() {
    // This handler throws when the internal flag is true so that the error path can be checked.
    ProcessTextHandler handler = new ProcessTextHandler() {
      public void processTextAction(String id, String text, boolean internal, CallResult r) {
        if (internal) throw new IllegalStateException("busy");
        r.success(id + ":" + text);
      }
      public Map<String, String> queryTextActions() {
        return Collections.singletonMap("a1", "Translate");
      }
    };
    PluginBridge bridge = new PluginBridge(0, new CallPair(null, handler));
    String act = "ProcessText.processTextAction";
    // The four calls are expected to give, in order: a success "a1:hi", an error with code "error"
    // and message "busy", the action map, and notImplemented for an unknown method.
    bridge.handleProcessText(new CallPair(act, new ArrayList<>(Arrays.asList("a1", "hi", false))), new Rec());
    bridge.handleProcessText(new CallPair(act, new ArrayList<>(Arrays.asList("a1", "hi", true))), new Rec());
    bridge.handleProcessText(new CallPair("ProcessText.queryTextActions", null), new Rec());
    bridge.handleProcessText(new CallPair("other", null), new Rec());
    assertEquals(Arrays.asList("a1:hi", Arrays.asList("error", "busy", null),
        Collections.singletonMap("a1", "Translate"), "notImplemented"), got);
    // With no handler and no arguments the call gives no result at all, so got stays at four
    // entries.
    new PluginBridge(0, new CallPair(null, null)).handleProcessText(new CallPair(act, null), new Rec());
    assertEquals(4, got.size());
  }

  @Test
  public void setPointerIconMapsNames() {
    HostView view = new HostView(app);
    PluginBridge bridge = new PluginBridge(0, new CallPair(view, null));
    // "click" maps to the hand icon; an unknown name such as "nope" falls back to the arrow.
    bridge.setPointerIcon("click");
    assertEquals(PointerIcon.TYPE_HAND, view.getPointerIcon().getType());
    bridge.setPointerIcon("nope");
    assertEquals(PointerIcon.TYPE_ARROW, view.getPointerIcon().getType());
  }

  @Test
  public void accessibilityMessages() {
    View view = new View(app) {
      @Override public void announceForAccessibility(CharSequence text) { got.add(text); }
    };
    e access = new e(view);
    // A KindedHolder of kind 13 whose payload the bridge reads for accessibility work.
    KindedHolder holder = new KindedHolder(null, null, null, 13, false);
    PluginBridge bridge = new PluginBridge(0, holder);
    List<Object> replies = new ArrayList<>();
    String[] types = {"announce", "tap", "focus", "longPress", "tooltip", "unknown"};
    holder.payload = new a(access);
    // Every message carries node id 7 and the text "hello", so the six types are checked under the
    // same data.
    for (String type : types) {
      HashMap<String, Object> msg = new HashMap<>();
      HashMap<String, Object> data = new HashMap<>();
      data.put("message", "hello");
      msg.put("type", type);
      msg.put("data", data);
      msg.put("nodeId", 7);
      bridge.handleAccessibilityMessage(msg, replies::add);
    }
    // With no payload and a null message the bridge still replies.
    holder.payload = null;
    bridge.handleAccessibilityMessage(null, replies::add);
    // Only the announce type is expected to reach announceForAccessibility.
    assertEquals(Arrays.asList("hello"), got);
    // Only tap, focus and longPress are expected in access.events, in that order, each as {node
    // id, event type}; tooltip and unknown add nothing.
    assertEquals(3, access.events.size());
    assertArrayEquals(new int[] {7, AccessibilityEvent.TYPE_VIEW_CLICKED}, access.events.get(0));
    assertArrayEquals(new int[] {7, AccessibilityEvent.TYPE_VIEW_FOCUSED}, access.events.get(1));
    assertArrayEquals(
        new int[] {7, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED}, access.events.get(2));
    // Seven replies, all null: one for each of the six typed messages and one for the null
    // message.
    assertEquals(Collections.nCopies(7, null), replies);
  }

  @Test
  public void localizedStrings() {
    PluginBridge bridge = new PluginBridge(0, new LocalizationHelper(app));
    // With a null locale the default string is returned, "fr" gives the French string, and a
    // missing key gives null.
    assertEquals("Printer not available", bridge.getLocalizedString("printer_unavailable", null));
    assertEquals("Imprimante indisponible", bridge.getLocalizedString("printer_unavailable", "fr"));
    assertNull(bridge.getLocalizedString("missing", "fr"));
  }

  @Test
  public void sqlResultsReachChannelResult() {
    PluginBridge bridge = new PluginBridge(0, new Rec());
    // sendSuccess passes the value through, and sendError reports it with code "sqlite_error",
    // keeping the message and details.
    bridge.sendSuccess(5);
    bridge.sendError("locked", "d");
    assertEquals(Arrays.asList(5, Arrays.asList("sqlite_error", "locked", "d")), got);
  }
}
