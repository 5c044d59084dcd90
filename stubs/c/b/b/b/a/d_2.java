// Stand-in for the ads SDK's AdRequest; it carries nothing.
package c.b.b.b.a;

public class d_2 {
	public final Object a = this;

	public static class a_2 {
		public d_2 a() {
			return new d_2();
		}
	}
}
