// Stand-in for Flutter's accessibility channel handler (io.flutter.view.a), which holds the
// accessibility bridge in its field a.
package io.flutter.view;

public final class a {
  public final e a;

  public a(e bridge) {
    this.a = bridge;
  }
}
