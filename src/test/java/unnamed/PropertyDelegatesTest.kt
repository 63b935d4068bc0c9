/*
 * Checks the notNull, observable and vetoable delegates of PropertyDelegates on properties of the
 * test instance.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class PropertyDelegatesTest {

    private var name: String by PropertyDelegates.notNull()

    private val changes = mutableListOf<String>()
    /**
     * The handler runs after each assignment with the property, the old value and the new value,
     * starting from "a".
     */
    private var title: String by PropertyDelegates.observable("a") { prop, old, new -> changes.add("${prop.name}:$old->$new") }

    private var age: Int by PropertyDelegates.vetoable(1) { _, _, new -> new >= 0 }

    @Test
    fun notNullThrowsUntilSet() {
        try {
            name.length
            throw AssertionError("read before set")
        } catch (expected: IllegalStateException) {
        }
        name = "x"
        assertEquals("x", name)
    }

    @Test
    fun observableReportsEachChange() {
        title = "b"
        title = "c"
        assertEquals(listOf("title:a->b", "title:b->c"), changes)
        assertEquals("c", title)
    }

    @Test
    fun vetoableKeepsOldValueWhenRefused() {
        // The predicate refuses -5, so age keeps its start value of 1.
        age = -5
        assertEquals(1, age)
        age = 30
        assertEquals(30, age)
    }
}
