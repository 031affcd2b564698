/*
 * Runs TipExample with two categories and checks every line it prints.
 */
package io.toro.coder.examples.tip;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class TipExampleTest {

	@Test
	void tipsLoadPastAFailingProviderAndTheirReadStateOutlivesTheManager() throws Exception {
		// filter is marked read because it sorts first among all tip ids. It is still read after
		// the new manager loads, while Editor's tips stay unread throughout.
		assertEquals(List.of("Editor: tips [format, outline], unread [format, outline]",
				"Navigator: tips [filter], unread [filter]",
				"marked read: filter",
				"Editor: tips [format, outline], unread [format, outline]",
				"Navigator: tips [filter], unread []",
				"after restart: filter read=true",
				"Editor: tips [format, outline], unread [format, outline]",
				"Navigator: tips [filter], unread []",
				"markAllRead: unread tips left=false",
				"markAllUnread: unread tips left=true"),
				TipExample.run("Editor:format,outline", "Navigator:filter"));
	}
}
