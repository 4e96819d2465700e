#!/usr/bin/env python3
"""Stand-in for the app's own PHP server (https://face-api.example/face/*.php), which is not here.

Usage: python3 stubs/face_server.py PORT DATA_DIR   (PORT 0 takes a free one)

Listens on 127.0.0.1 only and prints "listening on PORT". HTTPS comes through it as a proxy: a
CONNECT request is answered with TLS as face-api.example, with a self-signed certificate that
openssl makes at the first start as DATA_DIR/server.pem (its key server.key), for the client to
trust. Plain HTTP may come proxied (absolute URI in the request line) or directly. Rows are
stored one JSON line per row in DATA_DIR/<table>.jsonl (face, score, stat), photos as
DATA_DIR/images/<faceId>.jpg; the stat master ranges and the rank are computed from the stored rows.
"""
import base64
import json
import os
import ssl
import subprocess
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

DIVISIONS = 30
TEXT_CATEGORIES = ("gender", "glasses")  # the app codes these itself
NOT_MEASURES = ("faceId", "score")
TABLES = {"insert.php": "face", "insert_score.php": "score", "insert_stat.php": "stat"}
lock = threading.Lock()


def table(name):
    return os.path.join(DATA_DIR, name + ".jsonl")


def store(name, row):
    with lock, open(table(name), "a", encoding="utf-8") as f:
        f.write(json.dumps(row) + "\n")


def rows(name):
    with lock:
        if not os.path.exists(table(name)):
            return []
        with open(table(name), encoding="utf-8") as f:
            return [json.loads(line) for line in f if line.strip()]


def number(text):
    try:
        return float(text)
    except (TypeError, ValueError):
        return None


def quantile(values, q):
    """Linear interpolation between the closest ranks of the sorted values."""
    pos = q * (len(values) - 1)
    low = int(pos)
    high = min(low + 1, len(values) - 1)
    return values[low] + (values[high] - values[low]) * (pos - low)


def stat_master():
    faces = rows("face")
    columns = {}
    for face in faces:
        for key, value in face.items():
            if key not in NOT_MEASURES and key not in TEXT_CATEGORIES and number(value) is not None:
                columns.setdefault(key, []).append(number(value))
    master = []
    for category, values in columns.items():
        values.sort()
        entry = {"category": category}
        for i in range(1, DIVISIONS + 1):
            entry["range%d" % i] = quantile(values, i / DIVISIONS)
        master.append(entry)
    master += [{"category": c} for c in TEXT_CATEGORIES]
    return json.dumps(master)


def rank(form):
    score = number(form.get("score")) or 0
    others = [number(f.get("score")) or 0 for f in rows("face") if f.get("faceId") != form.get("faceId")]
    higher = sum(1 for s in others if s > score)
    return "Rank %d of %d" % (higher + 1, len(others) + 1)


def save_image(form):
    os.makedirs(os.path.join(DATA_DIR, "images"), exist_ok=True)
    name = os.path.basename(form["faceId"]) + ".jpg"
    with open(os.path.join(DATA_DIR, "images", name), "wb") as f:
        f.write(base64.b64decode(form["encoded_image"]))
    return "ok"


def tls_context():
    cert, key = os.path.join(DATA_DIR, "server.pem"), os.path.join(DATA_DIR, "server.key")
    if not os.path.exists(cert):
        subprocess.run(["openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30",
                        "-keyout", key, "-out", cert, "-subj", "/CN=face-api.example",
                        "-addext", "subjectAltName=DNS:face-api.example"],
                       check=True, capture_output=True)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    return context


class Handler(BaseHTTPRequestHandler):
    def do_CONNECT(self):
        self.send_response(200, "Connection Established")
        self.end_headers()
        self.wfile.flush()
        self.close_connection = True
        try:
            Handler(TLS.wrap_socket(self.connection, server_side=True), self.client_address, self.server)
        except (ssl.SSLError, OSError) as e:
            self.log_error("TLS: %s", e)

    def do_GET(self):
        self.answer({})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8")
        self.answer(dict(parse_qsl(body, keep_blank_values=True)))

    def answer(self, form):
        page = os.path.basename(urlsplit(self.path).path)
        if page in TABLES:
            store(TABLES[page], form)
            text = "ok"
        elif page == "insert_image.php":
            text = save_image(form)
        elif page == "select_stat_master.php":
            text = stat_master()
        elif page == "select_rank.php":
            text = rank(form)
        else:
            self.send_error(404)
            return
        data = text.encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "text/plain; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    DATA_DIR = sys.argv[2]
    os.makedirs(DATA_DIR, exist_ok=True)
    TLS = tls_context()
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print("listening on %d" % server.server_address[1], flush=True)
    server.serve_forever()
