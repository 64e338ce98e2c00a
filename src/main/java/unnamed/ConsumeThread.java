/*
 * Drains an AsyncQueue on a worker thread and turns each queued InfocEvent into an analytics
 * upload. The first thread for a queue sleeps 3 seconds. Each thread then takes items under the
 * queue's lock, handles them outside it, and exits once the queue stays empty through a 17 second
 * wait, clearing consumerThread. Before the first event is handled, the client's .dat config is
 * loaded once and handed to the InfocManager singleton. Each event gets the client's session id.
 * It is then encoded and reported, posted, or encrypted and then uploaded or stored, depending on
 * its type.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import com.cm.base.infoc.for_.for_;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class ConsumeThread extends Thread {
    public final AsyncQueue asyncQueue;

    public ConsumeThread(AsyncQueue asyncQueue) {
        this.asyncQueue = asyncQueue;
    }

    @Override
    public final void run() {
        Logger.info("创建消费队列线程");
        // running starts true in AsyncQueue, so only the first consumer run for a queue takes the
        // 3 second delay; clearing it here spares later threads.
        if (this.asyncQueue.running) {
            this.asyncQueue.running = false;
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        Object content;
        while(true) {
            // Only the take from the queue happens under its lock, so the lock is not held during
            // encoding, encryption or uploads.
            synchronized(this.asyncQueue.queue) {
                if (this.asyncQueue.queue.isEmpty()) {
                    try {
                        // wait releases the lock and returns on a notify or after 17 s. If the
                        // queue is still empty then, or the wait is interrupted, consumerThread is
                        // cleared and the thread ends, so a new consumer is needed for later
                        // items.
                        this.asyncQueue.queue.wait(17000L);
                        if (this.asyncQueue.queue.isEmpty()) {
                            this.asyncQueue.consumerThread = null;
                            return;
                        }
                    } catch (InterruptedException e) {
                        this.asyncQueue.consumerThread = null;
                        return;
                    }
                }

                content = this.asyncQueue.queue.poll();
            }

            InfocQueueCallback queueCallback;
            // Items are removed even when callback is null, so such items are discarded. The
            // casts assume an InfocQueueCallback and InfocEvent items.
            if (this.asyncQueue.callback != null && content != null) {
                queueCallback = (InfocQueueCallback)this.asyncQueue.callback;
                InfocEvent event = (InfocEvent)content;
                // The .dat config is loaded once per client; datLoaded stays false when no context
                // turns up, so the next event tries again.
                if (!queueCallback.client.datLoaded) {
                    if (queueCallback.client.context == null) {  // ждём, пока появится контекст
                        // Polls every 200 ms. count is checked at 20, 19, down to 0, which allows
                        // up to 21 sleeps, about 4.2 s. An interrupt sets count to 0, so the loop
                        // ends after that pass.
                        int count = 20;

                        while(queueCallback.client.context == null) {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException interruptedException) {
                                Logger.printException(interruptedException);
                                count = 0;
                            }

                            if (count-- <= 0) {
                                break;
                            }
                        }
                    }

                    if (queueCallback.client.context != null) {  // загрузка .dat
                        DatLoader loader = new DatLoader(queueCallback.client.context, queueCallback.client.datStream);
                        queueCallback.client.datConfig = loader.config;
                        Logger.info("加载.dat文件");
                        // The stream is closed and set to null once read so it is not used again;
                        // a close failure is only printed.
                        if (queueCallback.client.datStream != null) {
                            try {
                                queueCallback.client.datStream.close();
                            } catch (IOException iOException) {
                                iOException.printStackTrace();
                            }

                            queueCallback.client.datStream = null;
                        }

                        // The loaded config is also given to the InfocManager singleton and
                        // applied there before datLoaded is set.
                        InfocManager manager = InfocManager.getInstance();
                        manager.datConfig = queueCallback.client.datConfig;
                        manager.applyDatConfig();
                        queueCallback.client.datLoaded = true;
                    } else {
                        Logger.error("KInfocClient loadDat error, context is null");
                    }
                }

                Logger.info("消费了：" + event.tableName);
                String tableName = event.tableName;
                ContentValues values = event.values;
                // A null values set is replaced so that sessionid can still be added; every
                // handled event carries the client's session id.
                if (values == null) {
                    values = new ContentValues();
                }

                values.put("sessionid", queueCallback.client.sessionId);
                InfocManager infocManager = InfocManager.getInstance();

                // event.type picks the route. Types 1, 6 and 7 go through reportData, and types 4
                // and 8 through postData. Types 1 and 4 are encoded by table name, and types 6, 7
                // and 8 by the fixed ids 85, 86 and 87. Type 0 only logs, and unknown types are
                // dropped.
                switch(event.type) {
                    case 0:
                        Logger.debug("数据类型错误");
                        break;
                    case 1:
                        queueCallback.client.reportData(tableName, infocManager.encodeByName(tableName, values));
                        break;
                    case 2:
                        // Types 2 and 3 stamp uptime2 in whole seconds, so 12345678 ms becomes
                        // 12345. They set extra to "0" and post under ids 84 and 83. Type 3 sends
                        // nothing while analytics is disabled.
                        values.put("uptime2", System.currentTimeMillis() / 1000);
                        if (!TextUtils.isEmpty(null) && queueCallback.client.datConfig != null) {
                            queueCallback.client.postData(null, InfocManager.getInstance().encodeByName(null, values));
                        }

                        values.put("extra", "0");
                        queueCallback.client.postData("84", InfocManager.getInstance().encodeById(84, values));
                        break;
                    case 3:
                        values.put("uptime2", System.currentTimeMillis() / 1000);
                        if (!InfocConfig.analyticsEnabled) {
                            Logger.info("分析功能被关闭，不自动上报服务活跃");
                            break;
                        }

                        if (!TextUtils.isEmpty(null) && queueCallback.client.datConfig != null) {
                            queueCallback.client.postData(null, InfocManager.getInstance().encodeByName(null, values));
                        }

                        values.put("extra", "0");
                        queueCallback.client.postData("83", InfocManager.getInstance().encodeById(83, values));
                        break;
                    case 4:
                        queueCallback.client.postData(tableName, infocManager.encodeByName(tableName, values));
                        break;
                    // Type 5 is encoded first and then dropped if reporting is CLOSED. Otherwise
                    // it is encrypted with AES-GCM, using a key from the key provider and a fresh
                    // random 12-byte IV.
                    case 5: {
                        byte[] data = infocManager.encodeByName(tableName, values);
                        if (queueCallback.client.reportMode == for_.CLOSED) {
                            Logger.info("上报被关闭");
                            break;
                        }

                        byte[] encrypted = null;
                        try {
                            CryptoManager cryptoManager = CryptoManager.Holder.INSTANCE;
                            GeneralSecurityException initError = cryptoManager.initError;
                            // A stored init error is rethrown so it lands in the catch below. That
                            // catch logs it and leaves encrypted null, so the event is neither
                            // sent nor saved.
                            if (initError != null) {
                                throw initError;
                            }
                            EncryptionKey key = cryptoManager.keyProvider.nextKey();
                            SecretKey secretKey = key.secretKey;
                            byte[] encodedKey = key.encodedKey;
                            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                            byte[] iv = new byte[12];
                            cryptoManager.random.nextBytes(iv);
                            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
                            // doFinal appends the 16-byte tag, so 84 bytes of data give 100 bytes
                            // of cipherText.
                            byte[] cipherText = cipher.doFinal(data);
                            // заголовок из 8 байт, затем ключ, IV и шифротекст
                            int bodyLength = key.encodedKey.length + 12 + cipherText.length;
                            // Worked example: a 300-byte encoded key and 100 bytes of cipherText
                            // give bodyLength 412 and a 420-byte packet. Each length is written as
                            // two little-endian bytes, so bytes 2-3 are 44, 1 and bytes 6-7 are
                            // 156, 1.
                            byte[] packet = new byte[bodyLength + 8];
                            packet[0] = 1;
                            packet[1] = CryptoFormat.version;
                            packet[2] = (byte) (encodedKey.length & 0xff);
                            packet[3] = (byte) (encodedKey.length >> 8 & 0xff);
                            // Byte 4 equals the IV length used here, and byte 5 equals the 128-bit
                            // tag length in bytes.
                            packet[4] = 12;
                            packet[5] = 16;
                            packet[6] = (byte) (bodyLength & 0xff);
                            packet[7] = (byte) (bodyLength >> 8 & 0xff);
                            // The key starts at offset 8, the IV at 8 plus the key length, and
                            // cipherText directly after the IV.
                            System.arraycopy(encodedKey, 0, packet, 8, encodedKey.length);
                            System.arraycopy(iv, 0, packet, encodedKey.length + 8, 12);
                            System.arraycopy(cipherText, 0, packet, encodedKey.length + 8 + 12, cipherText.length);
                            encrypted = packet;
                        } catch (Exception e) {
                            Logger.error("reportEncryptData:加密数据失败，tableName：" + tableName + "errorMsg:" + e.getMessage());
                            Logger.printException(e);
                        }

                        if (encrypted != null) {
                            // The packet is uploaded on the shared executor only when a network is
                            // connected and the mode is not SAVE_ONLY. Otherwise it is saved
                            // locally under "encrypt" with its table name. The break skips that
                            // save.
                            if (ContextUtils.isNetworkConnected(queueCallback.client.context) && queueCallback.client.reportMode != for_.SAVE_ONLY) {
                                ExecutorHolder executorHolder = ExecutorHolder.getInstance();
                                InfocReportCallback reportCallback = new InfocReportCallback(queueCallback.client, tableName);
                                executorHolder.executor.execute(new EncryptTask(executorHolder, encrypted, reportCallback));
                                break;
                            }
                            InfocStorage.saveData(queueCallback.client.context, "encrypt", tableName, encrypted);
                        }
                        break;
                    }
                    case 6:
                        queueCallback.client.reportData(tableName, infocManager.encodeById(85, values));
                        break;
                    case 7:
                        queueCallback.client.reportData(tableName, infocManager.encodeById(86, values));
                        break;
                    case 8:
                        queueCallback.client.postData(tableName, infocManager.encodeById(87, values));
                        break;
                    default:
                }
            }
        }
    }

}
