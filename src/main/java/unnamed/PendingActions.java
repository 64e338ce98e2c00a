package unnamed;

import com.cm.base.infoc.for_.for_;

import java.io.File;

/**
 * Sends again the packets that InfocStorage saved, once online and in NORMAL mode.
 */
public final class PendingActions {

    /**
     * @param kind the kind of saved packets to send ("report", "encrypt", "retry"), null for all
     */
    public static void flush(final String kind) {
        final InfocClient client = InfocClient.getInstance();
        // This is checked before scheduling, so offline or in another mode nothing is read and the
        // saved packets stay on disk.
        if (!ContextUtils.isNetworkConnected(client.context) || client.reportMode != for_.NORMAL) {
            return;
        }
        final ExecutorHolder holder = ExecutorHolder.getInstance();
        holder.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Each subfolder holds one kind of packet and is named after that kind.
                File[] kinds = InfocStorage.getDir(client.context).listFiles();
                for (int i = 0; kinds != null && i < kinds.length; i++) {
                    File[] files = kinds[i].listFiles();
                    // Folders that cannot be listed are skipped, and so are folders of other kinds
                    // when kind is set.
                    if (files == null || (kind != null && !kind.equals(kinds[i].getName()))) {
                        continue;
                    }
                    for (File file : files) {
                        try {
                            byte[] data = InfocStorage.readData(file);
                            // The file is deleted once it has been read, before the send runs.
                            file.delete();
                            // The table name is the file name up to the first dot, so "a.b" gives
                            // "a"; a name without a dot throws, and that is logged below.
                            String tableName = file.getName().substring(0, file.getName().indexOf('.'));
                            new EncryptTask(holder, data, new InfocReportCallback(client, tableName)).run();
                        } catch (Exception e) {
                            Logger.printException(e);
                        }
                    }
                }
            }
        });
    }
}
