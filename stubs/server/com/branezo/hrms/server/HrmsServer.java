// Stand-in for the HRMS REST server, which can't be reached here. It serves the calls the app
// makes, under /HRMS/, from a small data set (hrms-data.json beside it): logins and tokens,
// password changes, the lookup lists, each user's projects and roles, days of attendance with
// their rows, overview and approval levels, row saves and approvals, and PDF reports of a day.
// Dates in the data file are days before today ("daysAgo").
package com.branezo.hrms.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HrmsServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private int nextRowId = 1000;

    public HrmsServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(HrmsServer.class.getResourceAsStream("/hrms-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (JsonElement day : data.getAsJsonArray("days")) {
            JsonObject d = day.getAsJsonObject();
            d.addProperty("effectivedate", LocalDate.now().minusDays(d.get("daysAgo").getAsInt()).toString());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/HRMS/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A stored day as JSON, or null. */
    public synchronized String getDay(int projectId, String date) {
        JsonObject day = findDay(projectId, date, false);
        return day.get("id").getAsInt() == 0 ? null : day.toString();
    }

    /** The requests served so far, as "METHOD path?query". */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    public static void main(String[] args) throws IOException {
        HrmsServer server = new HrmsServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("HRMS stand-in server on 127.0.0.1:" + server.getPort());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/HRMS/".length());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        requests.add(exchange.getRequestMethod() + " " + path + (query.isEmpty() ? "" : "?" + exchange.getRequestURI().getRawQuery()));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.equals("login")) {
                reply(exchange, 200, login(exchange.getRequestHeaders().getFirst("x-username"), exchange.getRequestHeaders().getFirst("x-password")));
                return;
            }
            JsonObject user = tokens.get(exchange.getRequestHeaders().getFirst("x-auth-token"));
            if (user == null) {
                reply(exchange, 401, error("Unauthorized", "A valid x-auth-token is required"));
                return;
            }
            switch (path) {
                case "usermaster/changepassword":
                    changePassword(exchange, user, new JsonParser().parse(body).getAsJsonObject());
                    return;
                case "lookuptype/comboAction":
                    reply(exchange, 200, list(data.getAsJsonArray("ShiftType".equals(query.get("comboType")) ? "shiftTypes" : "membershipTypes")));
                    return;
                case "workmaster/combo/workcode":
                    reply(exchange, 200, list(data.getAsJsonArray("workCodes")));
                    return;
                case "help/list":
                    reply(exchange, 200, success(data.getAsJsonArray("helpDesk")));
                    return;
                case "resourceallocation/dlaprojects":
                    reply(exchange, 200, list(projectsOf(user)));
                    return;
                case "dailylabourattendance/fetchbyparameters":
                    reply(exchange, 200, success(dayView(user, findDay(intParam(query, "projectid"), query.get("effectivedate"), false))));
                    return;
                case "dailylabourattendance/fetchbylastdate":
                    reply(exchange, 200, success(dayView(user, findDay(intParam(query, "projectid"), query.get("effectivedate"), true))));
                    return;
                case "dailylabourattendance/fetchbyemployeeid":
                    reply(exchange, 200, employeeDetails(employee(intParam(query, "employeeid"))));
                    return;
                case "employee/fetch":
                    reply(exchange, 200, personalData(employee(intParam(query, "id"))));
                    return;
                case "jobdetails/fetch":
                    reply(exchange, 200, jobDetails(employee(intParam(query, "employeeId"))));
                    return;
                case "employee/combo/allmemberno/suggestions":
                    reply(exchange, 200, suggestions(query.get("query"), intParam(query, "page"), intParam(query, "limit")));
                    return;
                case "dailylabourattendance/save":
                    reply(exchange, 201, success(dayView(user, save(user, new JsonParser().parse(body).getAsJsonObject()))));
                    return;
                case "dlaReport/export":
                    sendPdf(exchange, report(projectByCode(query.get("projectCode")), query.get("date"), "pdfwithOT".equals(query.get("action"))));
                    return;
                case "dailylabourattendance/export":
                    sendPdf(exchange, report(project(intParam(query, "projectid")), query.get("date"), true));
                    return;
                default:
                    reply(exchange, 404, error("Not Found", "No such call: " + path));
            }
        } catch (IllegalArgumentException e) {
            reply(exchange, 400, error("Bad Request", e.getMessage()));
        }
    }

    private JsonObject login(String username, String password) {
        JsonObject user = find(data.getAsJsonArray("users"), "username", username);
        JsonObject reply = new JsonObject();
        if (user == null) {
            reply.addProperty("errorCode", 1004);
            reply.addProperty("message", "User name does not exist");
        } else if (!user.get("password").getAsString().equals(password)) {
            reply.addProperty("errorCode", 1006);
            reply.addProperty("message", "Incorrect user name and password");
        } else {
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            JsonObject userData = new JsonObject();
            userData.addProperty("token", token);
            for (String key : new String[]{"pwdReset", "firstName", "memberNo", "roleName", "roleLevelId", "userId", "employeeId"}) {
                userData.add(key, user.get(key));
            }
            reply.addProperty("errorCode", 0);
            reply.addProperty("message", "Login successful");
            reply.add("userData", userData);
            reply.add("permissions", new JsonObject());
        }
        return reply;
    }

    private void changePassword(HttpExchange exchange, JsonObject user, JsonObject request) throws IOException {
        String field = null, message = null;
        if (!user.get("password").getAsString().equals(string(request, "currentPassword"))) {
            field = "currentPassword";
            message = "Current password is incorrect";
        } else if (string(request, "newPassword") == null || string(request, "newPassword").isEmpty()) {
            field = "newPassword";
            message = "New password is required";
        } else if (!string(request, "newPassword").equals(string(request, "confirmPassword"))) {
            field = "confirmPassword";
            message = "Passwords do not match";
        }
        if (field != null) {
            JsonObject reply = error("Bad Request", message);
            JsonObject fieldError = new JsonObject();
            fieldError.addProperty("field", field);
            fieldError.addProperty("message", message);
            JsonArray fieldErrors = new JsonArray();
            fieldErrors.add(fieldError);
            reply.add("fieldErrors", fieldErrors);
            reply(exchange, 400, reply);
            return;
        }
        user.addProperty("password", string(request, "newPassword"));
        user.addProperty("pwdReset", true);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Password changed successfully");
        reply(exchange, 201, reply);
    }

    private JsonArray projectsOf(JsonObject user) {
        JsonArray projects = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("projects")) {
            JsonObject project = element.getAsJsonObject();
            if (project.getAsJsonObject("roles").has(user.get("userId").getAsString())) {
                JsonObject item = new JsonObject();
                item.add("id", project.get("id"));
                item.add("displayValue", project.get("code"));
                projects.add(item);
            }
        }
        return projects;
    }

    /** The stored day of a project on a date, or with {@code before} the latest stored day before it. */
    private JsonObject findDay(int projectId, String date, boolean before) {
        JsonObject found = null;
        for (JsonElement element : data.getAsJsonArray("days")) {
            JsonObject day = element.getAsJsonObject();
            if (day.get("projectid").getAsInt() != projectId) {
                continue;
            }
            int order = day.get("effectivedate").getAsString().compareTo(date);
            if (!before && order == 0) {
                return day;
            }
            if (before && order < 0 && (found == null || day.get("effectivedate").getAsString().compareTo(found.get("effectivedate").getAsString()) > 0)) {
                found = day;
            }
        }
        if (found == null && !before) {
            found = new JsonObject();
            found.addProperty("id", 0);
            found.addProperty("projectid", projectId);
            found.addProperty("effectivedate", date);
        }
        return found;
    }

    /** A day as the caller sees it: the caller's role on the project, the levels named, the rows and overview. */
    private JsonObject dayView(JsonObject user, JsonObject day) {
        if (day == null) {
            return null;
        }
        JsonObject project = project(day.get("projectid").getAsInt());
        JsonObject view = new JsonObject();
        view.add("id", day.get("id"));
        view.add("projectid", day.get("projectid"));
        view.addProperty("projectname", project.get("name").getAsString());
        view.add("effectivedate", day.get("effectivedate"));
        if (day.has("shifttypeid")) {
            JsonObject shift = find(data.getAsJsonArray("shiftTypes"), "id", day.get("shifttypeid").getAsString());
            view.add("shifttypeid", day.get("shifttypeid"));
            view.add("shifttypename", shift.get("displayValue"));
        }
        view.add("projectRole", project.getAsJsonObject("roles").get(user.get("userId").getAsString()));
        if (project.has("openDaysAgo")) {
            view.addProperty("dlaOpenDate", LocalDate.now().minusDays(project.get("openDaysAgo").getAsInt()).toString());
        }
        JsonArray levels = day.has("levels") ? day.getAsJsonArray("levels") : new JsonArray();
        for (int level = 1; level <= levels.size(); level++) {
            if (levels.get(level - 1).isJsonArray()) {
                JsonArray entry = levels.get(level - 1).getAsJsonArray();
                JsonObject employee = employee(entry.get(1).getAsInt());
                view.add("level" + level + "status", entry.get(0));
                view.add("level" + level + "employeeid", employee.get("id"));
                view.add("level" + level + "employeename", employee.get("name"));
            }
        }
        view.add("dailyLabourAttendanceDTOList", day.get("rows"));
        view.add("dlaClassDTOs", day.has("overview") ? day.get("overview") : JsonNull.INSTANCE);
        return view;
    }

    private JsonObject save(JsonObject user, JsonObject request) {
        JsonObject day = findDay(request.get("projectid").getAsInt(), string(request, "effectivedate"), false);
        if (day.get("id").getAsInt() == 0) {
            day.addProperty("id", nextRowId++);
            day.add("shifttypeid", request.get("shifttypeid"));
            day.add("rows", new JsonArray());
            day.add("levels", new JsonParser().parse("[null, null, null, null]"));
            data.getAsJsonArray("days").add(day);
        }
        String role = string(project(day.get("projectid").getAsInt()).getAsJsonObject("roles"), user.get("userId").getAsString());
        if (request.has("isApproval") && request.get("isApproval").getAsBoolean() && (request.get("dailyLabourAttendanceDTOList") == null || request.get("dailyLabourAttendanceDTOList").isJsonNull())) {
            int level = "L".equals(role) ? 2 : "D".equals(role) ? 3 : 0;
            if (level == 0) {
                throw new IllegalArgumentException("Only a site leader or a director approves a day");
            }
            JsonArray levels = day.getAsJsonArray("levels");
            JsonArray entry = new JsonArray();
            entry.add("Approved");
            entry.add(user.get("employeeId"));
            levels.set(level - 1, entry);
            return day;
        }
        JsonArray rows = day.getAsJsonArray("rows");
        for (JsonElement element : request.getAsJsonArray("dailyLabourAttendanceDTOList")) {
            JsonObject in = element.getAsJsonObject();
            // a row is known by its id, else by the member's number: one row per member and day
            JsonObject row = find(rows, "id", string(in, "id"));
            if (row == null) {
                row = find(rows, "memberno", string(in, "memberno"));
            }
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", nextRowId++);
                rows.add(row);
            }
            JsonObject workCode = find(data.getAsJsonArray("workCodes"), "id", string(in, "work_code_id"));
            row.add("empid", in.get("empid"));
            row.add("memberno", in.get("memberno"));
            row.add("member_name", in.get("member_name"));
            row.add("membership_type", in.get("membership_type"));
            String checkIn = string(in, "modified_check_in") != null ? string(in, "modified_check_in") : string(in, "check_in");
            String checkOut = string(in, "modified_check_out") != null ? string(in, "modified_check_out") : string(in, "check_out");
            row.addProperty("check_intime", checkIn);
            row.addProperty("check_outtime", checkOut);
            row.addProperty("work_code_id", string(in, "work_code_id"));
            row.add("work_code", workCode == null ? JsonNull.INSTANCE : workCode.get("displayValue"));
            row.addProperty("duration", hours(checkIn, checkOut));
            for (String key : new String[]{"attendance", "overtime", "otamount", "ta", "allowance"}) {
                row.add(key, in.get(key));
            }
            row.addProperty("remarks", string(in, "remarks") == null ? "" : string(in, "remarks"));
        }
        return day;
    }

    private JsonObject list(JsonArray items) {
        JsonObject payload = new JsonObject();
        payload.addProperty("totalProperty", items.size());
        payload.add("rootProperty", items);
        return success(payload);
    }

    private JsonObject suggestions(String text, int page, int limit) {
        JsonArray matches = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("employees")) {
            JsonObject employee = element.getAsJsonObject();
            if (text != null && employee.get("memberNo").getAsString().toLowerCase().contains(text.toLowerCase())) {
                JsonObject item = new JsonObject();
                item.add("id", employee.get("id"));
                item.add("displayValue", employee.get("memberNo"));
                matches.add(item);
            }
        }
        JsonArray pageItems = new JsonArray();
        for (int i = page * limit; i < Math.min(matches.size(), (page + 1) * limit); i++) {
            pageItems.add(matches.get(i));
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("totalProperty", matches.size());
        payload.add("rootProperty", pageItems);
        return success(payload);
    }

    private JsonObject employeeDetails(JsonObject employee) {
        JsonObject details = new JsonObject();
        details.add("employeeName", employee.get("name"));
        details.add("memberType", employee.get("memberType"));
        return success(details);
    }

    private JsonObject personalData(JsonObject employee) {
        JsonObject medical = new JsonObject();
        medical.add("bloodGroup", employee.get("bloodGroup"));
        JsonObject photo = new JsonObject();
        photo.add("photoData", data.get("photo"));
        JsonObject details = new JsonObject();
        details.add("medicalData", medical);
        details.add("photo", photo);
        return success(details);
    }

    private JsonObject jobDetails(JsonObject employee) {
        JsonObject details = new JsonObject();
        details.add("memberType", employee.get("memberType"));
        details.add("workCategory", employee.get("workCategory"));
        return success(details);
    }

    /** The lines of a day's report: project, date, approvals, overview and, with OT, each row. */
    private List<String> report(JsonObject project, String date, boolean withRows) {
        JsonObject day = findDay(project.get("id").getAsInt(), date, false);
        List<String> lines = new ArrayList<>();
        lines.add("Daily Labour Report - " + project.get("code").getAsString() + " " + project.get("name").getAsString());
        lines.add("Date: " + date);
        if (day.has("overview") && day.get("overview").isJsonArray()) {
            for (JsonElement element : day.getAsJsonArray("overview")) {
                JsonObject row = element.getAsJsonObject();
                lines.add(String.format("%-16s A %s/%s/%s  C %s/%s/%s  NM %s/%s/%s  Total %s", row.get("category").getAsString(),
                        row.get("aClassWorker"), row.get("aClassCS"), row.get("aClassTS"), row.get("cClassWorker"), row.get("cClassCS"),
                        row.get("cClassTS"), row.get("nonMemWorker"), row.get("nonMemCS"), row.get("nonMemTS"), row.get("total")));
            }
        }
        if (withRows && day.has("rows")) {
            for (JsonElement element : day.getAsJsonArray("rows")) {
                JsonObject row = element.getAsJsonObject();
                lines.add(string(row, "memberno") + " " + string(row, "member_name") + " " + string(row, "check_intime") + "-"
                        + string(row, "check_outtime") + " OT " + string(row, "overtime"));
            }
        }
        return lines;
    }

    private void sendPdf(HttpExchange exchange, List<String> lines) throws IOException {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 14 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        byte[] bytes = pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject project(int id) {
        return required("projects", "id", String.valueOf(id));
    }

    private JsonObject projectByCode(String code) {
        return required("projects", "code", code);
    }

    private JsonObject employee(int id) {
        return required("employees", "id", String.valueOf(id));
    }

    private JsonObject required(String list, String key, String value) {
        JsonObject item = find(data.getAsJsonArray(list), key, value);
        if (item == null) {
            throw new IllegalArgumentException("No " + list + " entry with " + key + " " + value);
        }
        return item;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement element : items) {
            if (value != null && value.equals(string(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A value as text; the app sends "null" for a value it leaves out. */
    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() || "null".equals(value.getAsString()) ? null : value.getAsString();
    }

    /** Hours worked between two HH:mm times, past midnight when the second is earlier. */
    private static double hours(String checkIn, String checkOut) {
        if (checkIn == null || checkOut == null) {
            return 0.0;
        }
        try {
            int minutes = (int) Duration.between(LocalTime.parse(checkIn), LocalTime.parse(checkOut)).toMinutes();
            return (minutes < 0 ? minutes + 24 * 60 : minutes) / 60.0;
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("Times must be HH:mm");
        }
    }

    private static int intParam(Map<String, String> query, String key) {
        try {
            return Integer.parseInt(query.get(key));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Parameter " + key + " must be a number");
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static JsonObject success(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("data", payload == null ? JsonNull.INSTANCE : payload);
        return reply;
    }

    private static JsonObject error(String error, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", error);
        reply.addProperty("message", message);
        return reply;
    }

    private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
