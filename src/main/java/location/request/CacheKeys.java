/*
 * Builds cache keys from signal lists and scan-record lists, hands them to the CodeCache
 * singleton, and reads cached short codes back by key. Cell keys pack two 32-bit fields into one
 * long with packKey, so writers and readers must pack the same fields in the same order.
 * Scan-record keys use the record id directly. Every static method is synchronized on the class,
 * so updates and lookups made through here never overlap.
 */
package location.request;

import com.loc.dr;
import com.loc.ds;
import com.loc.dt;
import com.loc.du;
import com.loc.dv;

import java.util.ArrayList;
import java.util.List;

public final class CacheKeys {
    /**
     * Both ints are masked to unsigned 32 bits before shifting, so a negative cid cannot
     * sign-extend into the lac half. For example, lac 1 and cid -1 give 0x00000001FFFFFFFF.
     */
    public static long packKey(int lac, int cid) {
        return (cid & 0xFFFFFFFFL) | ((lac & 0xFFFFFFFFL) << 32);
    }

    public static synchronized short lookupCode(long key) {
        return CodeCache.getInstance().getCellCode(key);
    }

    public static synchronized void cacheRecords(List<dr> signals) {
        if (signals == null || signals.isEmpty()) {
            return;
        }
        List<CacheEntry> keys = new ArrayList<>(signals.size());
        for (dr signal : signals) {
            CellKey cellKey = null;
            if (signal instanceof dt) {
                cellKey = new CellKey(((dt) signal).j, ((dt) signal).k, ((dt) signal).c);
            } else if (signal instanceof du) {
                cellKey = new CellKey(((du) signal).j, ((du) signal).k, ((du) signal).c);
            } else if (signal instanceof dv) {
                cellKey = new CellKey(((dv) signal).j, ((dv) signal).k, ((dv) signal).c);
            } else if (signal instanceof ds) {
                // For ds the key uses fields k and l rather than j and k. This matches
                // RequestEncoder.fillCellCodes, so keys cached here and keys looked up there
                // agree.
                cellKey = new CellKey(((ds) signal).k, ((ds) signal).l, ((ds) signal).c);
            }
            // Signals of any other subtype produce no key and are skipped.
            if (cellKey != null) {
                keys.add(cellKey);
            }
        }
        CodeCache.getInstance().updateCells(keys);
    }

    public static synchronized short lookupCell(long key) {
        return CodeCache.getInstance().getRecordCode(key);
    }

    public static synchronized void cacheGeoRecords(List<ScanRecord> records) {
        if (records == null || records.isEmpty()) {
            return;
        }
        List<CacheEntry> keys = new ArrayList<>(records.size());
        for (ScanRecord record : records) {
            // The record id becomes the key and the level becomes the signal.
            // RequestEncoder.fillRecordCodes later looks up that same id.
            keys.add(new TimedKey(record.id, record.level));
        }
        CodeCache.getInstance().updateRecords(keys);
    }

    public static final class CellKey implements CacheEntry {
        public int lac;
        public int cid;
        public int signal;

        public CellKey(int lac, int cid, int signal) {
            this.lac = lac;
            this.cid = cid;
            this.signal = signal;
        }

        @Override
        public final long getKey() {
            return CacheKeys.packKey(this.lac, this.cid);
        }

        @Override
        public final int getSignal() {
            return this.signal;
        }
    }

    public static final class TimedKey implements CacheEntry {
        public long timestamp;
        public int index;

        public TimedKey(long timestamp, int index) {
            this.timestamp = timestamp;
            this.index = index;
        }

        @Override
        public final long getKey() {
            return this.timestamp;
        }

        @Override
        public final int getSignal() {
            return this.index;
        }
    }
}
