/*
 * Serialises a location fix, a cell scan snapshot and a list of scan records into one byte array
 * through the inherited builder. buildRequest drives the work. It encodes each part first and
 * keeps the int offsets the create calls return, and only then opens the top-level RequestTable
 * and links those offsets in. Before cells and records are encoded, their cached short codes are
 * copied in from CacheKeys, so the keys packed there must match the ones built here.
 */
package location.request;

import android.os.SystemClock;

import com.loc.dr;
import com.loc.ds;
import com.loc.dt;
import com.loc.du;
import com.loc.dv;

import java.util.List;

public final class RequestEncoder extends EncoderBase {
    public RequestEncoder() {
        super(2048);
    }

    /**
     * Writes the cached code for each signal into its g field. The key packs the same fields
     * CacheKeys.cacheRecords uses: k and l for ds, j and k otherwise. Signals of other subtypes
     * keep their g.
     */
    public static void fillCellCodes(List<dr> signals) {
        if (signals == null || signals.size() == 0) {
            return;
        }
        for (dr signal : signals) {
            int lac = 0;
            int cid = 0;
            if (signal instanceof dt) {
                lac = ((dt) signal).j;
                cid = ((dt) signal).k;
            } else if (signal instanceof du) {
                lac = ((du) signal).j;
                cid = ((du) signal).k;
            } else if (signal instanceof dv) {
                lac = ((dv) signal).j;
                cid = ((dv) signal).k;
            } else if (signal instanceof ds) {
                lac = ((ds) signal).k;
                cid = ((ds) signal).l;
            } else {
                continue;
            }
            short singleCode = CacheKeys.lookupCode(CacheKeys.packKey(lac, cid));
            signal.g = singleCode;
        }
    }

    /**
     * Sets each record's code from the cache keyed by its id; the list must be non-null.
     */
    public static void fillRecordCodes(List<ScanRecord> records) {
        for (ScanRecord record : records) {
            record.code = CacheKeys.lookupCell(record.id);
        }
    }

    /**
     * Encodes all records as a RecordList and returns its offset, or -1 when the list is empty. A
     * record is flagged selected when its id equals selectedId, so a selectedId of -1 flags none,
     * and several records sharing that id are all flagged.
     */
    public final int findBestMatch(long selectedId, List<ScanRecord> records) {
        int selectedIndex;
        fillRecordCodes(records);
        int size = records.size();
        if (size > 0) {
            int[] items = new int[size];
            for (int i = 0; i < size; i++) {
                ScanRecord record = records.get(i);
                int dictIndex = this.builder.encode(record.name);
                long cellId = record.id;
                boolean selected = cellId == selectedId && cellId != -1;
                items[i] = RecordEntry.create(this.builder, selected, cellId, (short) record.level, dictIndex, record.code, (short) record.frequency);
            }
            int index = RecordList.createItemsVector(this.builder, items);
            selectedIndex = RecordList.create(this.builder, index);
        } else {
            selectedIndex = -1;
        }
        return selectedIndex;
    }

    /**
     * Encodes the snapshot's current and past cells into a CellScanTable and returns its offset.
     * If any current cell has an unrecognised subtype, it returns -1 at once, before the name or
     * history are written.
     */
    public final int encodeSignals(CellScan.Snapshot geoReq) {
        fillCellCodes(geoReq.cells);
        int size = geoReq.cells.size();
        int[] singleItems = new int[size];
        for (int i = 0; i < size; i++) {
            dr signal = geoReq.cells.get(i);
            int ageIndex;
            int ext;
            if (signal instanceof dt) {
                dt cell = (dt) signal;
                if (!cell.i) {
                    ageIndex = GsmCellTable.create(this.builder, cell.j, cell.k, cell.c, cell.l);
                } else {
                    SafeEncoder safeEncoder = this.builder;
                    int lac = cell.j;
                    int cid = cell.k;
                    int level = cell.c;
                    ageIndex = GsmCellTable.createFull(safeEncoder, cell.b(), cell.c(), lac, cid, level, cell.m, cell.n, cell.d, cell.l);
                }
                // The ext tag tells the reader which table ageIndex points to: 1 for dt, 3 for du,
                // 2 for ds and 4 for dv.
                ext = 1;
            } else if (signal instanceof du) {
                du cell2 = (du) signal;
                ageIndex = LteCellTable.create(this.builder, cell2.b(), cell2.c(), cell2.j, cell2.k, cell2.l, cell2.c, cell2.m, cell2.d);
                ext = 3;
            } else if (signal instanceof ds) {
                ds cell3 = (ds) signal;
                if (!cell3.i) {
                    ageIndex = CdmaCellTable.create(this.builder, cell3.j, cell3.k, cell3.l, cell3.m, cell3.n, cell3.c);
                } else {
                    ageIndex = CdmaCellTable.createFull(this.builder, cell3.j, cell3.k, cell3.l, cell3.m, cell3.n, cell3.c, cell3.d);
                }
                ext = 2;
            } else if (signal instanceof dv) {
                dv cell4 = (dv) signal;
                ageIndex = WcdmaCellTable.create(this.builder, cell4.b(), cell4.c(), cell4.j, cell4.k, cell4.l, cell4.c, cell4.m, cell4.d);
                ext = 4;
            } else {
                ext = 0;
                ageIndex = -1;
            }
            if (ageIndex == -1) {
                return -1;
            }
            SafeEncoder safeEncoder2 = this.builder;
            byte b = (byte) (signal.h ? 1 : 0);
            byte b2 = (byte) (signal.i ? 1 : 0);
            // g was filled by fillCellCodes above and is narrowed to short; h and i become 0 or 1.
            singleItems[i] = CellEntry.create(safeEncoder2, b, b2, (short) signal.g, (byte) ext, ageIndex);
        }
        int nameIndex = this.builder.encode(geoReq.name);
        int signalIndex = CellScanTable.createCellsVector(this.builder, singleItems);
        int size2 = geoReq.pastCells.size();
        int[] records = new int[size2];
        int index = 0;
        while (index < size2) {
            dr record = geoReq.pastCells.get(index);
            // age in seconds, clamped to the short range
            long diff = (SystemClock.elapsedRealtime() - record.e) / 1000;
            // Example: elapsedRealtime 100000 ms and e 40000 ms give 60 s. A future timestamp
            // gives a negative age, and one older than 32767 s would overflow the short, so both
            // become 32767.
            if (diff > 32767 || diff < 0) {
                diff = 32767;
            }
            // A past cell of another subtype is still added, with tag 0 and offset 0.
            int ageIndex = 0;
            int ext2 = 0;
            // History tags differ from current-cell tags: dt, du and dv share tag 1, while ds uses
            // tag 2.
            if (record instanceof dt) {
                ageIndex = CellAgeEntry.create(this.builder, ((dt) record).j, ((dt) record).k, (short) diff);
                ext2 = 1;
            } else if (record instanceof du) {
                ageIndex = CellAgeEntry.create(this.builder, ((du) record).j, ((du) record).k, (short) diff);
                ext2 = 1;
            } else if (record instanceof ds) {
                ageIndex = CdmaAgeEntry.create(this.builder, ((ds) record).j, ((ds) record).k, ((ds) record).l, (short) diff);
                ext2 = 2;
            } else if (record instanceof dv) {
                ageIndex = CellAgeEntry.create(this.builder, ((dv) record).j, ((dv) record).k, (short) diff);
                ext2 = 1;
            }
            SafeEncoder safeEncoder3 = this.builder;
            byte b3 = (byte) ext2;
            records[index] = HistoryEntry.create(safeEncoder3, b3, ageIndex);
            index++;
        }
        int ageIndex2 = CellScanTable.createHistoryVector(this.builder, records);
        return CellScanTable.create(this.builder, nameIndex, geoReq.kind, signalIndex, ageIndex2);
    }

    public final int encodeLocation(LocationInfo record) {
        // Latitude and longitude are scaled by one million and truncated toward zero, so 1.5
        // becomes 1500000. The other values are truncated to int, and bearing is then narrowed to
        // short.
        return LocationTable.create(builder, record.time, record.id, (int) (record.latitude * 1000000.0d), (int) (record.longitude * 1000000.0d), (int) record.accuracy, (int) record.speed, (int) record.altitude, (short) ((int) record.bearing), record.source);
    }

    public final byte[] buildRequest(LocationInfo locInfo, CellScan.Snapshot geoReq, long selectedId, List<ScanRecord> records) {
        super.reset();
        try {
            int locIndex = encodeLocation(locInfo);
            int signalIndex = -1;
            if (geoReq != null && geoReq.cells != null && geoReq.cells.size() > 0) {
                signalIndex = encodeSignals(geoReq);
            }
            int neighborIndex = (records == null || records.size() <= 0) ? -1 : findBestMatch(selectedId, records);
            RequestTable.start(builder);
            RequestTable.addLocation(builder, locIndex);
            // Only positive offsets are linked, so a -1 from encodeSignals or findBestMatch leaves
            // that field out while the location is always added.
            if (signalIndex > 0) {
                RequestTable.addCells(builder, signalIndex);
            }
            if (neighborIndex > 0) {
                RequestTable.addRecords(builder, neighborIndex);
            }
            builder.finish(RequestTable.end(builder));
            return builder.toByteArray();
        } catch (Throwable e) {
            ErrorLog.log(e);
            return null;
        }
    }
}
