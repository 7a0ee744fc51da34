/*
 * A handler reads the JSON body, finds the account through account() or linked(), and answers with
 * answer() and meta(), or with error() when it refuses. A QR payment runs in order: inquiry stores
 * a pending record with its reference, then token-create either pays at once or, from OTP_FROM up,
 * sends an OTP that token-validate must take before pay() records the debit and marks the record
 * paid.
 */
package stub;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the ObneLor e-wallet (selletor_url). The e-wallet's payment service
 * can't be had: this plain stand-in lets the app's code run with the amounts that it is sent.
 *
 * <p>Accounts are "wallet_accounts" of data/wallet.json, by phone number (msisdn) and PIN. A device
 * (the app's device id) that the account doesn't know yet is confirmed by an OTP: the SMS gateway
 * can't be had, and its stand-in sends the account's "sms_otp" (printed as "SMS ke ...") and keeps
 * it in "wallet_otps" until it is used; the account is then linked to the signed-in app user. The balance is what "wallet_transactions" add up to: a top up (the bank's
 * transfer, POST obnelor/topup, which a person makes outside the app as InfoTopup.html tells) adds
 * to it and a payment takes from it. Scan to pay reads the merchant of a QRIS text from
 * "wallet_merchants"; a payment of 100.000 or more asks for an OTP. A payment of a tax bill's QRIS
 * marks that payment code paid (see {@link PaymentEndpoints}).
 *
 * <p>Errors have the wallet's shape: {"error": {code, message}, "meta": {code, message, try_again}}.
 */
final class WalletEndpoints {

    private static final String BASE = "/api/selletor/api/v1/";
    private static final long OTP_FROM = 100000;

    private WalletEndpoints() {
    }

    static void register(StubServer server) {
        server.route("POST", BASE + "obnelor/activation", request -> {
            JsonObject body = request.json().getAsJsonObject();
            Map<String, Object> account = account(server, "msisdn", AccountEndpoints.string(body, "msisdn"));
            StubServer.Response refused = check(account, AccountEndpoints.string(body, "password"));
            if (refused != null) {
                return refused;
            }
            String device = AccountEndpoints.string(body, "imei");
            boolean known = ((List<?>) account.get("devices")).contains(device);
            if (known) {
                link(server, request, account);
            } else {
                sendOtp(server, account, device);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("otp", !known);
            return StubServer.Response.json(answer(data, meta("00", known ? "Akun ObneLor Anda sudah terhubung"
                    : "Kode OTP telah dikirim ke " + account.get("msisdn"))));
        });
        server.route("POST", BASE + "obnelor/activation-validate", request -> {
            JsonObject body = request.json().getAsJsonObject();
            Map<String, Object> account = account(server, "msisdn", AccountEndpoints.string(body, "msisdn"));
            StubServer.Response refused = check(account, AccountEndpoints.string(body, "password"));
            if (refused != null) {
                return refused;
            }
            String device = AccountEndpoints.string(body, "imei");
            if (!takeOtp(server, account, device, AccountEndpoints.string(body, "otp_token"))) {
                return error(400, "OTP_SALAH", "Kode OTP salah atau sudah tidak berlaku", true);
            }
            @SuppressWarnings("unchecked")
            List<Object> devices = (List<Object>) account.get("devices");
            devices.add(device);
            link(server, request, account);
            return StubServer.Response.json(answer(null, meta("00", "Akun ObneLor Anda berhasil terhubung")));
        });
        server.route("POST", BASE + "obnelor/account-other", request -> {
            Map<String, Object> account = linked(server, request, AccountEndpoints.string(request.json().getAsJsonObject(), "msisdn"));
            if (account == null) {
                return error(403, "BELUM_TERHUBUNG", "Akun ObneLor belum terhubung", false);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            for (String field : new String[] {"account_number", "username", "first_name", "last_name", "msisdn"}) {
                info.put(field, account.get(field));
            }
            info.put("available_balance", String.valueOf(balance(server, account)));
            return StubServer.Response.json(answer(info, null));
        });
        server.route("POST", BASE + "obnelor/transaction", request -> {
            JsonObject body = request.json().getAsJsonObject();
            Map<String, Object> account = linked(server, request, AccountEndpoints.string(body, "msisdn"));
            if (account == null) {
                return error(403, "BELUM_TERHUBUNG", "Akun ObneLor belum terhubung", false);
            }
            String pin = AccountEndpoints.string(body, "password");
            if (pin != null && !pin.equals(account.get("pin"))) {
                return error(400, "PIN_SALAH", "PIN yang Anda masukkan salah", true);
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> transaction : TaxEndpoints.records(server, "wallet_transactions")) {
                if (transaction.get("msisdn").equals(account.get("msisdn"))) {
                    rows.add(0, transaction);
                }
            }
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("total", rows.size());
            meta.put("cursor", new LinkedHashMap<>());
            return StubServer.Response.json(answer(rows, meta));
        });
        server.route("POST", BASE + "obnelor/topup", request -> {
            JsonObject body = request.json().getAsJsonObject();
            Map<String, Object> account = account(server, "msisdn", AccountEndpoints.string(body, "msisdn"));
            long amount = Long.parseLong(AccountEndpoints.string(body, "amount"));
            if (account == null || amount <= 0) {
                return error(400, "TOPUP_DITOLAK", "Nomor tujuan atau nominal tidak sah", false);
            }
            Map<String, Object> transaction = transaction(server, account, "TOPUP", "Isi saldo " + AccountEndpoints.string(body, "bank"), amount, 0);
            transaction.put("description", "Isi saldo dari rekening " + AccountEndpoints.string(body, "bank"));
            return StubServer.Response.json(answer(transaction, meta("00", "Isi saldo berhasil")));
        });

        server.route("POST", BASE + "scan-to-pay/extract", request -> {
            String qr = AccountEndpoints.string(request.json().getAsJsonObject(), "qr_string");
            Map<String, String> tags = tags(qr);
            Map<String, Object> merchant = merchant(server, tags);
            if (merchant == null) {
                return error(404, "QR_TIDAK_DIKENAL", "Kode QR ini bukan kode pembayaran yang dikenal", false);
            }
            Map<String, Object> extract = new LinkedHashMap<>();
            extract.put("static", String.valueOf(!tags.containsKey("54")));
            extract.put("merchant", merchantOf(merchant));
            extract.put("additional_data", tags.get("54"));
            return StubServer.Response.json(answer(extract, null));
        });
        server.route("POST", BASE + "scan-to-pay/inquiry", request -> {
            JsonObject body = request.json().getAsJsonObject();
            Map<String, Object> account = linked(server, request, AccountEndpoints.string(body, "msisdn"));
            String qr = AccountEndpoints.string(body, "qr_string");
            Map<String, Object> merchant = merchant(server, tags(qr));
            long amount;
            try {
                amount = Long.parseLong(AccountEndpoints.string(body, "amount"));
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (account == null || merchant == null || amount <= 0) {
                return error(400, "TRANSAKSI_DITOLAK", "Transaksi tidak dapat diproses", false);
            }
            if (amount > balance(server, account)) {
                return error(400, "SALDO_KURANG", "Saldo Anda tidak mencukupi", false);
            }
            Map<String, Object> pending = new LinkedHashMap<>();
            pending.put("reference", String.format("INQ-%06d", server.collection("wallet_pending").size() + 1));
            pending.put("msisdn", account.get("msisdn"));
            pending.put("amount", amount);
            pending.put("qr_string", qr);
            pending.put("merchant", merchant.get("pan"));
            server.collection("wallet_pending").add(pending);
            Map<String, Object> reserved = new LinkedHashMap<>();
            reserved.put("reserved1", merchant.get("pan"));
            reserved.put("reserved20", merchant.get("code"));
            Map<String, Object> inquiry = new LinkedHashMap<>();
            inquiry.put("amount", String.valueOf(amount));
            inquiry.put("amount_pay", String.valueOf(amount));
            inquiry.put("total_fee", "0");
            inquiry.put("total_commission", "0");
            inquiry.put("acct_from_number", account.get("account_number"));
            inquiry.put("acct_from_name", account.get("first_name") + " " + account.get("last_name"));
            inquiry.put("pay_type", "QRIS");
            inquiry.put("reference", pending.get("reference"));
            inquiry.put("reserved", reserved);
            return StubServer.Response.json(answer(inquiry, null));
        });
        server.route("POST", BASE + "scan-to-pay/token-create", request -> {
            JsonObject body = request.json().getAsJsonObject();
            Map<String, Object> pending = TaxEndpoints.find(server, "wallet_pending", "reference", AccountEndpoints.string(body, "reference"));
            Map<String, Object> account = pending == null ? null : account(server, "msisdn", pending.get("msisdn"));
            if (account == null || !account.get("username").equals(AccountEndpoints.string(body, "username"))) {
                return error(400, "TRANSAKSI_DITOLAK", "Transaksi tidak ditemukan", false);
            }
            StubServer.Response refused = check(account, AccountEndpoints.string(body, "password"));
            if (refused != null) {
                return refused;
            }
            boolean otp = ((Number) pending.get("amount")).longValue() >= OTP_FROM;
            Map<String, Object> token = otp ? receipt(server, pending, null) : pay(server, pending, account);
            if (token == null) {
                return error(400, "SALDO_KURANG", "Saldo Anda tidak mencukupi", false);
            }
            if (otp) {
                sendOtp(server, account, pending.get("reference"));
            }
            token.put("otp", otp);
            token.put("message", otp ? "Kode OTP telah dikirim ke " + account.get("msisdn") : "Pembayaran berhasil");
            return StubServer.Response.json(answer(token, null));
        });
        server.route("POST", BASE + "scan-to-pay/token-validate", request -> {
            JsonObject body = request.json().getAsJsonObject();
            Map<String, Object> pending = TaxEndpoints.find(server, "wallet_pending", "reference", AccountEndpoints.string(body, "reference"));
            Map<String, Object> account = pending == null ? null : account(server, "msisdn", pending.get("msisdn"));
            if (account == null) {
                return error(400, "TRANSAKSI_DITOLAK", "Transaksi tidak ditemukan", false);
            }
            StubServer.Response refused = check(account, AccountEndpoints.string(body, "password"));
            if (refused != null) {
                return refused;
            }
            if (!takeOtp(server, account, pending.get("reference"), AccountEndpoints.string(body, "otp_token"))) {
                return error(400, "OTP_SALAH", "Kode OTP salah atau sudah tidak berlaku", true);
            }
            Map<String, Object> token = pay(server, pending, account);
            if (token == null) {
                return error(400, "SALDO_KURANG", "Saldo Anda tidak mencukupi", false);
            }
            token.put("message", "Pembayaran berhasil");
            return StubServer.Response.json(answer(token, null));
        });
    }

    /** Takes the pending payment from the balance, once; null when the balance is short. */
    private static Map<String, Object> pay(StubServer server, Map<String, Object> pending, Map<String, Object> account) {
        long amount = ((Number) pending.get("amount")).longValue();
        synchronized (server.collection("wallet_transactions")) {
            if (!Boolean.TRUE.equals(pending.get("paid"))) {
                if (amount > balance(server, account)) {
                    return null;
                }
                Map<String, Object> merchant = TaxEndpoints.find(server, "wallet_merchants", "pan", pending.get("merchant"));
                Map<String, Object> transaction = transaction(server, account, "PAYMENT", String.valueOf(merchant.get("name")), 0, amount);
                transaction.put("description", "Bayar QRIS " + merchant.get("name"));
                pending.put("paid", true);
                pending.put("invoice_id", transaction.get("no_refference"));
                PaymentEndpoints.paidByQris(server, tags(String.valueOf(pending.get("qr_string"))).get("62"), amount);
            }
        }
        return receipt(server, pending, account);
    }

    private static Map<String, Object> receipt(StubServer server, Map<String, Object> pending, Map<String, Object> account) {
        Map<String, Object> merchant = TaxEndpoints.find(server, "wallet_merchants", "pan", pending.get("merchant"));
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("amount", String.valueOf(pending.get("amount")));
        receipt.put("invoice_id", pending.get("invoice_id"));
        receipt.put("reference", pending.get("reference"));
        receipt.put("no_refference", pending.get("reference"));
        receipt.put("date_time", now());
        receipt.put("code", "00");
        receipt.put("merchant", merchantOf(merchant));
        receipt.put("reserved20", merchant.get("code"));
        receipt.put("pay_type", "QRIS");
        if (account != null) {
            receipt.put("acct_from_number", account.get("account_number"));
            receipt.put("acct_from_name", account.get("first_name") + " " + account.get("last_name"));
        }
        return receipt;
    }

    private static Map<String, Object> transaction(StubServer server, Map<String, Object> account, String type, String name, long credit, long debit) {
        Map<String, Object> transaction = new LinkedHashMap<>();
        transaction.put("msisdn", account.get("msisdn"));
        transaction.put("transaction_date", new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date()));
        transaction.put("transaction_type", type);
        transaction.put("name", name);
        // A payment has no credit and a top up no debit, as the history screens read them.
        transaction.put("credit", credit == 0 ? null : String.valueOf(credit));
        transaction.put("debit", debit == 0 ? null : String.valueOf(debit));
        transaction.put("commission", "0");
        transaction.put("charge", "0");
        transaction.put("no_refference", String.format("%s-%04d", type.substring(0, 3), server.collection("wallet_transactions").size() + 1));
        server.collection("wallet_transactions").add(transaction);
        return transaction;
    }

    private static long balance(StubServer server, Map<String, Object> account) {
        long balance = 0;
        for (Map<String, Object> transaction : TaxEndpoints.records(server, "wallet_transactions")) {
            if (transaction.get("msisdn").equals(account.get("msisdn"))) {
                balance += amount(transaction.get("credit")) - amount(transaction.get("debit"));
            }
        }
        return balance;
    }

    private static long amount(Object value) {
        return value == null ? 0 : Long.parseLong(String.valueOf(value));
    }

    /** The SMS stand-in: the account's "sms_otp", kept for that purpose and printed as the phone would show it. */
    private static void sendOtp(StubServer server, Map<String, Object> account, Object purpose) {
        Map<String, Object> otp = new LinkedHashMap<>();
        otp.put("msisdn", account.get("msisdn"));
        otp.put("purpose", purpose);
        otp.put("code", account.get("sms_otp"));
        server.collection("wallet_otps").add(otp);
        StubServer.lastCode = String.valueOf(otp.get("code"));
        System.out.println("SMS ke " + account.get("msisdn") + ": Kode OTP ObneLor Anda " + otp.get("code") + ". Jangan berikan kepada siapa pun.");
    }

    private static boolean takeOtp(StubServer server, Map<String, Object> account, Object purpose, String code) {
        for (Map<String, Object> otp : TaxEndpoints.records(server, "wallet_otps")) {
            if (otp.get("msisdn").equals(account.get("msisdn")) && String.valueOf(otp.get("purpose")).equals(String.valueOf(purpose))
                    && otp.get("code").equals(code)) {
                server.collection("wallet_otps").remove(otp);
                return true;
            }
        }
        return false;
    }

    private static StubServer.Response check(Map<String, Object> account, String pin) {
        if (account == null) {
            return error(404, "NOMOR_TIDAK_TERDAFTAR", "Nomor ini belum terdaftar di ObneLor", false);
        }
        if (!account.get("pin").equals(pin)) {
            return error(400, "PIN_SALAH", "PIN yang Anda masukkan salah", true);
        }
        return null;
    }

    private static void link(StubServer server, StubServer.Request request, Map<String, Object> account) {
        String user = AccountEndpoints.userId(server, request);
        if (user != null) {
            account.put("user_id", user);
        }
    }

    /**
     * The account of that phone number, when it is linked to the signed-in app user; without a
     * number (the home card sends none), the account linked to that user.
     */
    private static Map<String, Object> linked(StubServer server, StubServer.Request request, String msisdn) {
        String user = AccountEndpoints.userId(server, request);
        Map<String, Object> account = msisdn == null || msisdn.isEmpty()
                ? account(server, "user_id", user) : account(server, "msisdn", msisdn);
        return account != null && user != null && user.equals(account.get("user_id")) ? account : null;
    }

    private static Map<String, Object> account(StubServer server, String field, Object value) {
        return TaxEndpoints.find(server, "wallet_accounts", field, value);
    }

    /** The merchant whose account number (PAN) stands in one of the QR's merchant account tags (26 to 51). */
    private static Map<String, Object> merchant(StubServer server, Map<String, String> tags) {
        for (int tag = 26; tag <= 51; tag++) {
            String info = tags.get(String.valueOf(tag));
            if (info != null) {
                for (String value : tags(info).values()) {
                    Map<String, Object> merchant = TaxEndpoints.find(server, "wallet_merchants", "pan", value);
                    if (merchant != null) {
                        return merchant;
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, Object> merchantOf(Map<String, Object> merchant) {
        Map<String, Object> shown = new LinkedHashMap<>();
        for (String field : new String[] {"name", "city", "location", "domain", "postal_code"}) {
            shown.put(field, merchant.get(field));
        }
        return shown;
    }

    /** The tags of an EMV QR text (two-digit id, two-digit length, value); empty when it is none. */
    static Map<String, String> tags(String text) {
        Map<String, String> tags = new LinkedHashMap<>();
        try {
            for (int i = 0; text != null && i + 4 <= text.length(); ) {
                int length = Integer.parseInt(text.substring(i + 2, i + 4));
                tags.put(String.valueOf(Integer.parseInt(text.substring(i, i + 2))), text.substring(i + 4, i + 4 + length));
                i += 4 + length;
            }
        } catch (RuntimeException notEmv) {
            tags.clear();
        }
        return tags;
    }

    private static Map<String, Object> meta(String code, String message) {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("code", code);
        meta.put("message", message);
        meta.put("date_time", now());
        return meta;
    }

    private static Map<String, Object> answer(Object data, Object meta) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("data", data);
        body.put("meta", meta);
        return body;
    }

    private static StubServer.Response error(int status, String code, String message, boolean tryAgain) {
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("code", code);
        meta.put("message", message);
        meta.put("try_again", tryAgain);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error", Map.of("code", code, "message", message));
        body.put("meta", meta);
        return StubServer.Response.status(status, body);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
