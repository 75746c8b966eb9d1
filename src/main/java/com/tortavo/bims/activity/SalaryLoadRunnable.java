/*
 * Runs the salary query off the UI thread in three steps and leaves the result on
 * QuerySalaryActivity for SalaryHandler. First it fetches the salt and the encrypted private key
 * for the stored user. Next it hashes the entered PIN with the salt and unlocks the private key
 * with it. Then it requests the salary rows and RSA-decrypts each pipe-separated row into
 * SalaryEntity items. Each outcome is posted through the listener's shared Message: 1 for success,
 * 100 for a row that cannot be decrypted, 101 for a failed key or salary request.
 */
package com.tortavo.bims.activity;

import com.tortavo.bims.R;
import com.tortavo.bims.application.ApplicationVariable;
import com.tortavo.bims.codec.Base64Util;
import com.tortavo.bims.codec.RsaUtil;
import com.tortavo.bims.entity.SalaryEntity;
import com.tortavo.bims.entity.UserEntity;
import com.tortavo.bims.service.SalaryService;
import com.tortavo.bims.service.impl.LocalStoreImpl;
import com.tortavo.bims.service.impl.SalaryServiceImpl;
import com.tortavo.bims.service.impl.SecretPasswordServiceImpl;
import com.tortavo.bims.support.AesCrypto;
import com.tortavo.bims.support.AppUtils;
import com.tortavo.bims.support.DateUtils;
import com.tortavo.bims.support.EncryptedCredentials;
import com.tortavo.bims.support.Sha256Hasher;

import java.util.ArrayList;
import java.util.List;

class SalaryLoadRunnable implements Runnable {
    final SalaryQueryClickListener parent;

    SalaryLoadRunnable(SalaryQueryClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.passwordHelper = new SecretPasswordServiceImpl();
        // The user record comes from local storage by the logged-in code; its stored passwd is
        // sent both here and to getSalary.
        UserEntity user = new LocalStoreImpl(parent.activity).find(ApplicationVariable.getInstance().getUserCode());
        parent.activity.detailEntity = parent.activity.passwordHelper.getPrivateKey(ApplicationVariable.getInstance().getUserCode(), user.getPasswd());

        //第一步
        if (parent.activity.detailEntity.getResult().isChecked()) {
            // The key response reuses generic fields: getName carries the salt and getRemark the
            // encrypted private key.
            String salt = parent.activity.detailEntity.getName(); // Base64
            String encryptedPrivateKey = parent.activity.detailEntity.getRemark(); // Base64
            String passwordHash = null;
            byte[] privateKeyBytes = null;
            try {
                byte[] saltBytes = Base64Util.decode(salt);
                byte[] passwordBytes = parent.activity.passwordView.getPassWord().toString().getBytes("UTF-8");
                // passwordHash is the Base64 of SHA-256 over the password bytes joined with the
                // salt bytes. It is sent to getSalary in place of the PIN.
                passwordHash = Base64Util.encode(Sha256Hasher.sha256(EncryptedCredentials.concat(passwordBytes, saltBytes)));
                byte[] encryptedPrivateKeyBytes = Base64Util.decode(encryptedPrivateKey);
                // The same PIN that feeds the hash is the AES key input, so a wrong PIN makes this
                // step fail instead of the hash.
                byte[] privateKeyBytesWithPrefix = AesCrypto.decrypt(encryptedPrivateKeyBytes, parent.activity.passwordView.getPassWord().toString());
                // The salt bytes are passed to stripPrefix to turn the decrypted bytes into the
                // private key.
                privateKeyBytes = EncryptedCredentials.stripPrefix(privateKeyBytesWithPrefix, saltBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }

            SalaryService dataHelper = new SalaryServiceImpl();
            // detailEntity is overwritten with the salary response, so a later failure label comes
            // from this response, not the key response.
            parent.activity.detailEntity = dataHelper.getSalary(user.getName(), user.getPasswd(), parent.activity.queryStartView.getText().toString(),
                    parent.activity.queryEndView.getText().toString(), parent.activity, passwordHash);

            //第二步
            if (parent.activity.detailEntity.getResult().isChecked()) {
                // Attendees are the encrypted per-row records and options are stored unchanged as
                // salaryList.
                List<SalaryEntity> rows = parent.activity.detailEntity.getAttendees();
                parent.activity.salaryList = parent.activity.detailEntity.getOptions();
                // wageList is cleared so that a repeated query does not add to the rows of an
                // earlier one.
                parent.activity.wageList.clear();
                for (SalaryEntity row : rows) {
                    List<SalaryEntity> items = new ArrayList<SalaryEntity>();
                    // The row title holds the column names as pipe-separated text, and the
                    // decrypted value holds the matching values in the same positions.
                    String[] keys = DateUtils.splitByPipe(row.getTitle());
                    //第三步，解密报表
                    String decryptedReportValue = null;
                    try {
                        byte[] reportBytes = Base64Util.decode(row.getValue());
                        decryptedReportValue = new String(RsaUtil.decryptWithPrivateKey(reportBytes, privateKeyBytes), "UTF-8");
                    } catch (Exception e) {
                        // A row that cannot be decrypted marks the result failed with
                        // R.string.salary_false, sends 100 and ends the query.
                        parent.activity.detailEntity.getResult().setChecked(false);
                        parent.activity.detailEntity.getResult().setLabel(parent.activity.getResources().getString(R.string.salary_false));
                        parent.message.what = 100;
                        parent.activity.handler.sendMessage(parent.message);
                        return;
                    }
                    String[] values = DateUtils.splitByPipe(decryptedReportValue);
                    // Columns before index 8 are skipped and blank values are dropped. values must
                    // have at least as many entries as keys, or values[i] throws.
                    for (int i = 8; i < keys.length; i++) {
                        if (!AppUtils.isBlank(values[i])) {
                            SalaryEntity item = new SalaryEntity();
                            item.setTitle(keys[i]);
                            item.setValue(values[i]);
                            // Only the column at index 65 is flagged paid, and only when its value
                            // is non-blank.
                            if (i == 65) {
                                item.setPaid(true);
                            }
                            items.add(item);
                        }
                    }
                    parent.activity.wageList.add(items);
                }
                // Sent only after every row decrypts; wageList then has one item list per attendee
                // row.
                parent.message.what = 1;
                parent.activity.handler.sendMessage(parent.message);
            } else {
                parent.message.what = 101;
                parent.activity.handler.sendMessage(parent.message);
            }
        } else {
            parent.message.what = 101;
            parent.activity.handler.sendMessage(parent.message);
        }
    }
}
