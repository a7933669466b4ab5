// Stand-in for the support library's ActionBar: wraps the framework action bar.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    public void setDisplayHomeAsUpEnabled(boolean on) { bar.setDisplayHomeAsUpEnabled(on); }

    public void setDisplayShowHomeEnabled(boolean on) { bar.setDisplayShowHomeEnabled(on); }
}
