/*
 * Writes a float field by reflection, even a private one; a Class owner selects a static field,
 * for which setFloat ignores the owner argument.
 */
package car.wu.wei.oroc.chazhaowo;

import java.lang.reflect.Field;

/** Credits a points stand-in's balance: only the tests may, to reach the paid paths. */
public class Points {
	public static void set(Object owner, String field, float points) throws Exception {
		Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(field);
		f.setAccessible(true);
		f.setFloat(owner, points);
	}
}
