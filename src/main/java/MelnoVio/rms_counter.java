/*
 * Each name's value is kept as the only record, id 1, of a record store with that name. Set
 * overwrites that record or adds it to an empty store, and Get reads it back. Any error is
 * printed, and Get then returns the empty string.
 */
package MelnoVio;

import javax.microedition.rms.RecordStore;

/*
 * Keeps one value a name, each in a record store of that name
 */
public class rms_counter
{

    static String Get(String name)
    {
        String value = "";
        try
        {
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() > 0)
            {
                // Decoding with the platform default charset matches the getBytes call in Set.
                value = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (Exception e)
        {
            System.out.println("rms_counter Get " + e);
        }
        return value;
    }

    static void Set(String name, String value)
    {
        try
        {
            RecordStore store = RecordStore.openRecordStore(name, true);
            byte[] data = value.getBytes();
            if (store.getNumRecords() > 0)
            {
                store.setRecord(1, data, 0, data.length);
            } else
            {
                // The first record added to an empty new store gets id 1, which is the id Get
                // reads.
                store.addRecord(data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e)
        {
            System.out.println("rms_counter Set " + e);
        }
    }
}
