/*
 * Checks that each condition subclass's doSearch calls the Search method meant for its own kind
 * with itself as argument. It also checks that a condition keeps the entries, sort fields, states,
 * priorities and types added to it. RecordingSearch acts as the caller's Search: it returns the
 * name of the method reached and stores the condition it got.
 */
package com.cyrenor.reporttool.data.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SearchConditionTest
{
    /**
     * The caller's Search: answers with the method reached and keeps the condition.
     */
    static class RecordingSearch implements Search
    {
        /**
         * Every call overwrites this field, so it holds only the most recent condition.
         */
        SearchCondition received;

        private String reached(String method, SearchCondition cond)
        {
            received = cond;
            return method;
        }

        public String search(SearchCondition cond) { return reached("search", cond); }
        public String searchArtifactInstance(ArtifactInstanceSearchCondition cond) { return reached("searchArtifactInstance", cond); }
        public String searchArtifactField(ArtifactFieldSearchCondition cond) { return reached("searchArtifactField", cond); }
        public String searchTask(TaskSearchCondition cond) { return reached("searchTask", cond); }
        public String searchRoughTask(TaskSearchCondition cond) { return reached("searchRoughTask", cond); }
    }

    @Test
    public void eachConditionKindReachesItsOwnSearchMethod()
    {
        RecordingSearch search = new RecordingSearch();
        AbstractSearchCondition[] conditions = {new ArtifactInstanceSearchCondition(), new ArtifactFieldSearchCondition(), new TaskSearchCondition(), new RoughTaskSearchCondition()};
        String[] methods = {"searchArtifactInstance", "searchArtifactField", "searchTask", "searchRoughTask"};
        for (int i = 0; i < conditions.length; i++)
        {
            assertEquals(methods[i], conditions[i].doSearch(search));
            // assertSame proves the condition object itself is passed on, not a copy.
            assertSame(conditions[i], search.received);
        }
    }

    @Test
    public void conditionCarriesItsEntriesOrdersStatesPrioritiesAndTypes()
    {
        RoughTaskSearchCondition cond = new RoughTaskSearchCondition();
        // add stores an op, field and value entry with the integer flag off. addInteger stores the
        // same kind of entry with the flag on, and the value stays the string "2".
        cond.add(SearchCondition.LIKE, SearchCondition.TASK_NOTE, "%late%");
        cond.addInteger(SearchCondition.GREATEQUAL, SearchCondition.TASK_PRIORITY, "2");
        cond.addOrder(SearchCondition.TASK_STARTTIME);
        cond.addState(TaskSearchCondition.STATE_RUNNING);
        cond.addState(TaskSearchCondition.STATE_RUNNING);
        // Priorities are added as Integer objects, and PRIORITY_HIGH prints as 1.
        cond.addPriority(new Integer(TaskSearchCondition.PRIORITY_HIGH));
        cond.addType(TaskSearchCondition.TYPE_COMPOUND);

        RecordingSearch search = new RecordingSearch();
        cond.doSearch(search);
        TaskSearchCondition received = (TaskSearchCondition) search.received;

        SearchCondition.Entity text = (SearchCondition.Entity) received.getEntityList().get(0);
        SearchCondition.Entity number = (SearchCondition.Entity) received.getEntityList().get(1);
        // The op, field and value print as given: LIKE stays "LIKE", GREATEQUAL prints ">=", and
        // the field constants print as taskNote and taskPriority.
        assertEquals("LIKE taskNote %late% false", text.getOp() + " " + text.getField() + " " + text.getValue() + " " + text.isInteger());
        assertEquals(">= taskPriority 2", number.getOp() + " " + number.getField() + " " + number.getValue());
        assertTrue(number.isInteger());
        assertEquals("[taskStarttime]", received.getOrderList().toString());
        assertEquals("[running, running]", received.getStateList().toString());
        assertEquals("[1]", received.getPriorityList().toString());
        assertEquals("[compound]", received.getTypeList().toString());
    }
}
