"""Stand-in for the Contentful delivery API: serves a JSON data file's space, read at each
request, as locales, content types and sync pages. A sync token is the entries' newest updatedAt
(else createdAt); its page holds the entries changed since. Args: PORT (0: any) DATA_FILE SPACE_ID
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlsplit

PORT, DATA, SPACE = int(sys.argv[1]), sys.argv[2], sys.argv[3]
BASE = "/spaces/%s/environments/master/" % SPACE


def changed(entry):
    return entry["sys"].get("updatedAt", entry["sys"]["createdAt"])


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        space = json.load(open(DATA))
        entries = space["entries"]
        what = url.path[len(BASE):] if url.path.startswith(BASE) else None
        if what == "locales":
            body = {"items": [{"sys": {"type": "Locale"}, "code": space["locale"], "default": True}]}
        elif what == "content_types":
            ids = sorted({e["sys"]["contentType"]["sys"]["id"] for e in entries})
            body = {"items": [{"sys": {"type": "ContentType", "id": i}, "fields": []} for i in ids]}
        elif what == "sync":
            token = parse_qs(url.query).get("sync_token", [""])[0]
            newest = max([token] + [changed(e) for e in entries])
            body = {"items": [e for e in entries if changed(e) > token],
                    "nextSyncUrl": "http://%s%ssync?sync_token=%s" % (self.headers["Host"], BASE, quote(newest))}
        else:
            return self.send_error(404)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())


server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
print(server.server_port, "serves space", SPACE, flush=True)
server.serve_forever()
