// Stand-in for the profile web service the app looks usernames up on (GET node/share/user/@{username},
// answered in the shape of com.brabevo.model.UserResponseModel). The real service cannot be had; this
// one answers from profile data the run or test gives it, on loopback only.
//
// Start: node stubs/profile-server/server.js [profiles.json]   (PORT, default 8089)
// profiles.json holds an array of profiles in the shape of UserDataModel (uniqueId, userId, isSecret,
// nickName, covers, coversMedium, following, fans, ...).
//   GET  /node/share/user/@{username}   {statusCode: 0, body: {userData, statusCode: 0}, errMsg: ""},
//                                       or for an unknown name {statusCode: 404, errMsg: "user not found"}
//   POST /profiles                      a profile or an array of them: added, or replacing the same uniqueId
//   POST /profiles/{username}/follow    raises that profile's following count by one (what following
//                                       someone does on the real site)
'use strict';
const http = require('http');
const fs = require('fs');

const profiles = new Map();

function addProfiles(data) {
  for (const profile of [].concat(data)) {
    profiles.set(profile.uniqueId, profile);
  }
}

if (process.argv[2]) {
  addProfiles(JSON.parse(fs.readFileSync(process.argv[2], 'utf8')));
}

function send(res, status, body) {
  res.writeHead(status, {'Content-Type': 'application/json'});
  res.end(JSON.stringify(body));
}

const server = http.createServer((req, res) => {
  let text = '';
  req.on('data', (chunk) => { text += chunk; });
  req.on('end', () => {
    const path = decodeURIComponent(new URL(req.url, 'http://localhost').pathname);
    let match;
    if (req.method === 'GET' && (match = path.match(/^\/node\/share\/user\/@([^/]+)$/))) {
      const profile = profiles.get(match[1]);
      if (profile) {
        send(res, 200, {statusCode: 0, body: {userData: profile, statusCode: 0}, errMsg: ''});
      } else {
        send(res, 200, {statusCode: 404, errMsg: 'user not found'});
      }
    } else if (req.method === 'POST' && path === '/profiles') {
      try {
        addProfiles(JSON.parse(text));
        send(res, 200, {count: profiles.size});
      } catch (e) {
        send(res, 400, {error: e.message});
      }
    } else if (req.method === 'POST' && (match = path.match(/^\/profiles\/([^/]+)\/follow$/))) {
      const profile = profiles.get(match[1]);
      if (profile) {
        profile.following = (profile.following || 0) + 1;
        send(res, 200, profile);
      } else {
        send(res, 404, {error: 'user not found'});
      }
    } else {
      send(res, 404, {error: 'no such route'});
    }
  });
});

server.listen(Number(process.env.PORT || 8089), '127.0.0.1');
