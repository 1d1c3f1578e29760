/*
 * Holds one fixed array of integer attribute ids for shared access by other code.
 */
package app.cast;

public abstract class AttributeIds
{
    /**
     * The ids sit in ascending order; inserting or removing one shifts the index of every later
     * entry.
     */
    public static final int[] attributeIds = {
        2130968781,
        2130968782,
        2130968783,
        2130968784,
        2130968785,
        2130968786,
        2130968787,
        2130968791,
        2130968794,
        2130968795,
        2130968796,
        2130968800,
        2130968804,
        2130968809,
        2130968812,
        2130968813,
        2130968814,
        2130968816,
        2130968817,
        2130968818,
        2130968819,
        2130968820,
        2130968821,
        2130968822,
        2130968824,
        2130968825,
        2130968826
    };
}
